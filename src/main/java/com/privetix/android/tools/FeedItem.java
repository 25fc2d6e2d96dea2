package com.privetix.android.tools;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.FocusInfo;
import com.privetix.android.entity.Information;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.lib.mvp.util.CommonUtils;

public class FeedItem {
	public String type;
	public String info;
	public String ownerId;
	public String fileName;
	public String title;
	public Object source;
	public VideoInfo videoInfo;
	public String authorName = "";
	public String extraText = "";
	OnOpenListener listener;

	boolean pending = false;

	public FeedItem() {
		
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}

	public FeedItem(FocusInfo aContent) {
		source = aContent;
		type = aContent.focusType;
		info = aContent.info;
		if ("1".equals(type)) {
			int lastIndex = info.lastIndexOf("/");
			ownerId = info.substring(0, lastIndex);
			fileName = info.substring(lastIndex + 1);
			title = aContent.title;
		} else if ("13".equals(type)) {
			videoInfo = new VideoInfo();
			videoInfo.zwtype = aContent.zwtype;
			videoInfo.zhanwai = "1";
			videoInfo.title = aContent.title;
			videoInfo.url = aContent.info;
			videoInfo.uservideo = aContent.uservideo;
			videoInfo.nickname = aContent.nickname;
		}
	}

	public FeedItem(Information inromation) {
		source = inromation;
		type = inromation.type;
		info = inromation.info;
		if ("13".equals(type)) {
			videoInfo = new VideoInfo();
			videoInfo.zwtype = inromation.zwtype;
			videoInfo.zhanwai = "1";
			videoInfo.title = inromation.title;
			videoInfo.url = inromation.info;
			videoInfo.uservideo = inromation.uservideo;
			videoInfo.nickname = inromation.nickname;
		} else if ("12".equals(type)) {
			videoInfo = new VideoInfo();
			videoInfo.zwtype = inromation.zwtype;
			videoInfo.zhanwai = "1";
			videoInfo.title = inromation.title;
			videoInfo.url = inromation.info;
			videoInfo.uservideo = inromation.uservideo;
			videoInfo.nickname = inromation.nickname;
		}
	}

	public void openContent(Context context) {
		int typeInt = Integer.valueOf(type).intValue();
		switch (typeInt) {
		case 5:
			String videoTitle = "";
			if (source instanceof Information) {
				Information infoObj = ((Information) source);
				if (infoObj.title != null) {
					videoTitle = infoObj.title;
				}
			}
			PrivetixApplication.openVideoDetail(context, CommonUtils.parseInfo(info));
			break;
		case 6:
			PrivetixApplication.openVideoDetail(context,
					CommonUtils.parseInfo(info));
			break;
		case 3:
			PrivetixApplication.openH5Page(context, info);
			break;
		case 11:
			String videoTitle2 = "";
			if (source instanceof Information) {
				Information infoObj2 = ((Information) source);
				if (infoObj2.title != null) {
					videoTitle2 = infoObj2.title;
				}
			}
			PrivetixApplication.openVideoDetail(context, CommonUtils.parseInfo(info));
			break;
		case 12:
			// m3u8 streams are not played on the Xiaomi HMNOTE1W with Android 4.2.2
			if ("HMNOTE1W".equals(Build.MODEL.trim()) && "Xiaomi".equals(Build.BRAND) && "4.2.2".equals(Build.VERSION.RELEASE)){
				if (videoInfo.flv.contains("m3u8")){
					android.widget.Toast.makeText(context, "对不起，您的手机不支持播放该视频！", android.widget.Toast.LENGTH_SHORT).show();
				} else {
					Logger2.debug("sgvsdg", "mVideoInfo == " + videoInfo);
					PrivetixApplication.openVideoDetail(context,videoInfo);
					if (null != listener){
						listener.onOpened();
					}
				}
			} else {
				Logger2.debug("sgvsdg", "mVideoInfo == " + videoInfo);
				PrivetixApplication.openVideoDetail(context,videoInfo);
				if (null != listener){
					listener.onOpened();
				}
			}
			break;
		case 13:
			if ("HMNOTE1W".equals(Build.MODEL.trim()) && "Xiaomi".equals(Build.BRAND) && "4.2.2".equals(Build.VERSION.RELEASE)){
				if (videoInfo.flv.contains("m3u8")){
					android.widget.Toast.makeText(context, "对不起，您的手机不支持播放该视频！", android.widget.Toast.LENGTH_SHORT).show();
				} else {
					PrivetixApplication.openVideoDetail(context,videoInfo);
					if (null != listener){
						listener.onOpened();
					}
				}
			} else {
				PrivetixApplication.openVideoDetail(context,videoInfo);
				if (null != listener){
					listener.onOpened();
				}
			}
			break;
		default:
			break;
		}
		if (12 != typeInt && 13 != typeInt && null != listener){
			listener.onOpened();
		}
	}
	
	public interface OnOpenListener{
		void onOpened();
	}
}
