/*
 * Callbacks a WebTask uses to report its outcome, each given the task's flag; onTaskComplete may
 * throw.
 */
package com.altetor.net;

public interface WebTaskListener {
	/** 操作取消 */
	public void onTaskCanceled(int flags);

	/** 操作网络超时 */
	public void onTaskTimeUp(int flags);

	/** 操作错误 */
	public void onTaskError(int flags);

	/** 操作完成 */
	public void onTaskComplete(int flags, Object result) throws Exception;

}
