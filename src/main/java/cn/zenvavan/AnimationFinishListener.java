/*
 * When an animation ends, packs the activity's extendParams and verifyResult into an Intent, hands
 * it back with RESULT_OK and finishes the activity; start and repeat events are ignored.
 */
package cn.zenvavan;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.Animation;

final class AnimationFinishListener implements Animation.AnimationListener {
  final ZenvaVanActivity activity;
  
  AnimationFinishListener(ZenvaVanActivity activity) { this.activity = activity; }
  
  public final void onAnimationEnd(Animation animation) {
    Intent intent = new Intent();
    intent.putExtra("key_extend_params", this.activity.extendParams);
    intent.putExtra("key_verify_result", this.activity.verifyResult);
    // The result is set before finish() so that both extras are part of what the activity returns.
    this.activity.setResult(Activity.RESULT_OK, intent);
    this.activity.finish();
  }
  
  public final void onAnimationRepeat(Animation animation) {}
  
  public final void onAnimationStart(Animation animation) {}
}
