/*
 * Runnable that starts the activity's codeAnimation, reading the field when it runs.
 */
package cn.zenvavan;

final class StartAnimationRunnable implements Runnable {
  final ZenvaVanActivity activity;
  
  StartAnimationRunnable(ZenvaVanActivity activity) { this.activity = activity; }
  
  public final void run() { this.activity.codeAnimation.start(); }
}
