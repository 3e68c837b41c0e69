/*
 * Declares no methods; AudioCapture keeps a field of this type.
 */
package cn.zenvavan.plugin;

public abstract interface StateListener
{

}
