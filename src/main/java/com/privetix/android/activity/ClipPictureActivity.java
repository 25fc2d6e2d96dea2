/*
 * Reads the picture from the intent's data URI and shows it; the OK button crops it and uploads
 * it. The picture field links the steps: onCreate fills it, and onClick uploads only when it is
 * set. Status texts go through showResult to ResultDisplay, and delayed messages go to
 * ClipPictureHandler. After a successful upload, the new picture URL is written to the in-memory
 * user info and to the cached profile JSON, and RESULT_OK is set.
 */
package com.privetix.android.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.SpUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Avatar clip: the picture (intent data) is cut to its centre square, scaled to AVATAR_SIZE and
 * uploaded as the new avatar; the screen closes with RESULT_OK after a success.
 */
public class ClipPictureActivity extends BaseActivity2 implements View.OnClickListener {
	/**
	 * Side length, in pixels, of the square avatar that is sent.
	 */
	static final int AVATAR_SIZE = 160;

	final Handler handler = new ClipPictureHandler(this);
	final ResultDisplay result = new ResultDisplay(this);
	Bitmap picture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clip_picture);
		findViewById(R.id.btn_clip_ok).setOnClickListener(this);
		findViewById(R.id.btn_clip_cancel).setOnClickListener(this);
		try {
			// An exception while opening or decoding is printed and leaves picture null, which the
			// check below handles.
			InputStream in = getContentResolver().openInputStream(getIntent().getData());
			picture = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}
		// When the picture can't be read, a status text is shown and message 292 goes to the
		// handler two seconds later. OK stays wired but does nothing while picture is null.
		if (picture == null) {
			showResult(true, 162, "图片读取失败");
			handler.sendEmptyMessageDelayed(292, 2000);
			return;
		}
		((ImageView) findViewById(R.id.iv_clip_picture)).setImageBitmap(picture);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_clip_cancel) {
			finish();
		} else if (picture != null) {
			upload(clip(picture));
		}
	}

	static Bitmap clip(Bitmap source) {
		// Crops the centre square. For a 400x300 source, side is 300, the x offset is (400-300)/2
		// = 50 and the y offset is 0; that square is then scaled to 160x160 with filtering.
		int side = Math.min(source.getWidth(), source.getHeight());
		Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
		return Bitmap.createScaledBitmap(square, AVATAR_SIZE, AVATAR_SIZE, true);
	}

	private void upload(Bitmap avatar) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value has no effect on the bytes.
		avatar.compress(Bitmap.CompressFormat.PNG, 100, out);
		// With no logged-in user there is no bid to send, so the upload stops with a failure text.
		if (PrivetixApplication.userInfo == null) {
			showResult(true, 162, "上传失败");
			return;
		}
		RequestParams params = new RequestParams();
		params.put("bid", PrivetixApplication.userInfo.bid);
		// The PNG bytes go in the multipart request as a file part named avatar.png with type
		// image/png.
		params.put("avatar", new ByteArrayInputStream(out.toByteArray()), "avatar.png", "image/png");
		showResult(true, 163, "上传中...");
		PrivetixHttp.postWithParams(this, "http://m.videoapp.example/mobile/apps/apps.php?module=user&func=uploadAvatar",
				params, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] body) {
						try {
							JSONObject json = new JSONObject(new String(body));
							// A missing code, data or userPic makes getInt or getJSONObject or
							// getString throw, which ends in the generic failure text. A non-zero
							// code shows the server's msg, or the default text when msg is absent.
							if (json.getInt("code") == 0) {
								onUploaded(json.getJSONObject("data").getString("userPic"));
							} else {
								showResult(true, 162, json.optString("msg", "上传失败"));
							}
						} catch (JSONException e) {
							showResult(true, 162, "上传失败");
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
						// An HTTP or network failure shows the same text, but with a different
						// type value.
						showResult(true, 291, "上传失败");
					}
				});
	}

	private void onUploaded(String userPic) {
		showResult(true, 161, "上传成功！");
		if (PrivetixApplication.userInfo != null) {
			PrivetixApplication.userInfo.normal = userPic;
		}
		SpUtils.put(this, "need_to_refresh_info", true);
		// The cached profile is patched only when it parses; an empty or unreadable cache is left
		// as it is.
		ZoneMineInfo info = ZoneMineInfo.getInfoFromJson(SpUtils.getString(this, "sp_myinfo_json", ""));
		if (info != null) {
			info.userPic = userPic;
			SpUtils.put(this, "sp_myinfo_json", info.toString());
		}
		// The result is set before the delayed message is queued, so it is already in place
		// whenever the screen ends.
		setResult(RESULT_OK);
		handler.sendEmptyMessageDelayed(292, 3100);
	}

	void showResult(boolean visible, int type, String text) {
		result.show(visible, type, text);
	}
}
