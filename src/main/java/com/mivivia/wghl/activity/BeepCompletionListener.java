/*
 * Rewinds the beep each time it finishes playing, so a later start() on the same MediaPlayer plays
 * it again from the beginning.
 */
package com.mivivia.wghl.activity;

import android.media.MediaPlayer;

/** 
 * 音频监听器
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
	
	/**
	 * 外部类的上下文引用
	 */
	final MipcaActivityCapture activity;
	
	/**
	 * constructor
	 * 
	 * @param mipcaActivityCapture
	 */
	BeepCompletionListener(MipcaActivityCapture mipcaActivityCapture) {
		this.activity = mipcaActivityCapture;
	}

	/* 
	 * (non-Javadoc)
	 * @see android.media.MediaPlayer.OnCompletionListener#onCompletion(android.media.MediaPlayer)
	 */
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
	
}
