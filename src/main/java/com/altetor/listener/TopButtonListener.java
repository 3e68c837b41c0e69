/*
 * Routes clicks from the shared title bar to a TopBtListener by view id. Four ids map to back,
 * share, left2 and miaoSha, and any other id is ignored.
 */
package com.altetor.listener;

import android.view.View;

import cn.dratalix.android.R;

import com.altetor.interfaceListener.TopBtListener;

/**
 * 所有activity的topBar的通用方法 注意：在使用的界面必须要写上在setContentView()方法之后
 * 因为是从那里才开始加载topbar View 对象的,在此之前无法 去得到这个View对象
 * 所有activity都要在调用setContentview后 去setOnClickListener() 一下
 */
public class TopButtonListener implements View.OnClickListener {

	TopBtListener listener;

	public TopButtonListener(TopBtListener list) {
		this.listener = list;
	}

	@Override
	public void onClick(View v) {
		// Because dispatch is by id, one instance can be registered on all four title-bar views.
		switch (v.getId()) {
		case R.id.altetor_title_left_layout:
			listener.back();
			break;
		case R.id.altetor_title_right_layout:
			listener.share();
			break;
		case R.id.altetor_title_left_v2:
			listener.left2();
			break;
		case R.id.altetor_title_miaosha_title_right:
			listener.miaoSha();
			break;
		default:
			break;
		}
	}

}
