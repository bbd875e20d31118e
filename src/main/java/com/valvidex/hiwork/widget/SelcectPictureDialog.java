/*
 * A dialog fragment pinned to the screen bottom that offers album, camera or video recording. Each
 * choice dismisses the dialog, requests that choice's runtime permissions through RxPermissions,
 * and reports the outcome to an optional CameraAndAlbumListener tagged "album", "camera" or
 * "video". The title and the video-instead-of-camera flag are read once, when the view is built,
 * so they must be set before showing. Building the view also sets the shared static folder path
 * for saved files.
 */
package com.valvidex.hiwork.widget;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.utils.BaseConsumerPermission;
import com.valvidex.hiwork.utils.FileUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

/**
 * 选择照片的弹出框
 */

public class SelcectPictureDialog extends AppCompatDialogFragment {
	private TextView tvAlbum;
	private TextView tvCamera;
	private TextView tvCancel;
	private TextView tvTitle;
	private TextView tvVideo;
	private View mView;
	private String title;
	/**
	 * Reassigned each time a dialog view is created. Because it is static, readers see the path
	 * from the latest dialog.
	 */
	public static String fileFolderPath;//文件存储文件夹路径
	public static final int REQUEST_CAMEAR = 100;
	public static final int REQUEST_VIDEO = 101;
	private CameraAndAlbumListener mCameraAndAlbumListener;
	public static final String TYPE_CAMERA = "camera";
	public static final String TYPE_ALBUM = "album";
	public static final String TYPE_VIDEO = "video";
	public static final int REQUEST_CODE_LOCAL = 106;//打开本地视频或者图片选择list界面
	/**
	 * When true, the video entry replaces the camera entry; otherwise the camera entry shows and
	 * video hides.
	 */
	private boolean mRecordVideo = false;//是否显示录像
	/**
	 * Static, so a value set through any instance is shared by all of them.
	 */
	public static boolean mSelectVideo = false;//选择视频与否

	public SelcectPictureDialog() {
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// The isAdded guard stops a second add when show is called twice. commitAllowingStateLoss
		// lets the dialog appear even after the host has saved its state, though the add is then
		// not kept across restore.
		if (!isAdded()) {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.add(this, tag);
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			// Widens the window to the platform's stored screen width while the height follows the
			// content; it needs the dialog to exist, so this runs in onStart.
			dialog.getWindow().setLayout(FreeApi_StaticMembers.SCREEN_WIDTH,
					WindowManager.LayoutParams.WRAP_CONTENT);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		getDialog().setCanceledOnTouchOutside(true);
		Window window = getDialog().getWindow();
		// A transparent window background lets the layout's own shape show. Bottom gravity plus
		// the DialogAnimation style set where and how the dialog appears.
		window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		window.setWindowAnimations(R.style.DialogAnimation);
		window.setGravity(Gravity.BOTTOM);
		// Inflated without a parent, so the root's layout size attributes are not applied here;
		// onStart sets the width instead.
		mView = inflater.inflate(R.layout.dialog_select_picture, null);
		// When FileUtils.isAndroidQ holds, the path is a HiWork folder in the app's external
		// pictures directory, ending with a separator. Otherwise it is apk_download under the
		// platform root path, with no trailing separator.
		if (FileUtils.isAndroidQ()) {
			fileFolderPath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "HiWork" + File.separator;
		} else {
			fileFolderPath = FreeApi_StaticMembers.ROOT_PATH + "/apk_download";
		}
		initView();
		return mView;
	}

	private void initView() {
		tvAlbum = mView.findViewById(R.id.tv_album);
		tvCamera = mView.findViewById(R.id.tv_camera);
		tvCancel = mView.findViewById(R.id.tv_cancel);
		tvTitle = mView.findViewById(R.id.tv_title);
		tvVideo = mView.findViewById(R.id.tv_video);

		// A null or empty title keeps the layout's default text.
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
		if (mRecordVideo) {
			tvVideo.setVisibility(View.VISIBLE);
			tvCamera.setVisibility(View.GONE);
		} else {
			tvVideo.setVisibility(View.GONE);
			tvCamera.setVisibility(View.VISIBLE);
		}


		tvAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Every option dismisses first and then asks for permissions. The result reaches
				// the listener only if one is set, so each callback checks for null.
				dismiss();
				new RxPermissions(getActivity())
						.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
						.subscribe(new BaseConsumerPermission() {
							@Override
							public void OnSuccess() {
								if (mCameraAndAlbumListener != null) {
									mCameraAndAlbumListener.OnSuccess(TYPE_ALBUM);
								}
							}

							@Override
							public void OnFailed() {
								if (mCameraAndAlbumListener != null) {
									mCameraAndAlbumListener.OnFailed(TYPE_ALBUM);
								}
							}

							@Override
							public void OnFailedNotAsking() {
								if (mCameraAndAlbumListener != null) {
									mCameraAndAlbumListener.OnFailedNotAsking(TYPE_ALBUM);
								}
							}
						});
			}
		});
		tvCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				new RxPermissions(getActivity())
						.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.subscribe(new BaseConsumerPermission() {
							@Override
							public void OnSuccess() {
								if (mCameraAndAlbumListener != null) {
									mCameraAndAlbumListener.OnSuccess(TYPE_CAMERA);
								}
							}

							@Override
							public void OnFailed() {
								if (mCameraAndAlbumListener != null) {
									mCameraAndAlbumListener.OnFailed(TYPE_CAMERA);
								}
							}

							@Override
							public void OnFailedNotAsking() {
								if (mCameraAndAlbumListener != null) {
									mCameraAndAlbumListener.OnFailedNotAsking(TYPE_CAMERA);
								}
							}
						});

			}
		});
		tvVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				new RxPermissions(getActivity())
						.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
						.subscribe(new BaseConsumerPermission() {
							@Override
							public void OnSuccess() {
								if (mCameraAndAlbumListener != null) {
									mCameraAndAlbumListener.OnSuccess(TYPE_VIDEO);
								}
							}

							@Override
							public void OnFailed() {
								if (mCameraAndAlbumListener != null) {
									mCameraAndAlbumListener.OnFailed(TYPE_VIDEO);
								}
							}

							@Override
							public void OnFailedNotAsking() {
								if (mCameraAndAlbumListener != null) {
									mCameraAndAlbumListener.OnFailedNotAsking(TYPE_VIDEO);
								}
							}
						});
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	public void setSelectVideo(boolean selectVideo) {
		mSelectVideo = selectVideo;
	}

	/**
	 * Read only while the view is built, so calling this after the dialog shows changes nothing on
	 * screen.
	 */
	public void setRecordVideo(boolean recordVideo) {
		mRecordVideo = recordVideo;
	}

	/**
	 * Same rule as the video flag: set it before show.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Read only when a permission result arrives, so it can be set or replaced any time before
	 * that.
	 */
	public void setOnCameraAndAlbumListener(CameraAndAlbumListener cameraAndAlbumListener) {
		mCameraAndAlbumListener = cameraAndAlbumListener;
	}

	/**
	 * Each callback receives TYPE_ALBUM, TYPE_CAMERA or TYPE_VIDEO to say which option produced
	 * the result.
	 */
	public interface CameraAndAlbumListener {
		void OnSuccess(String requestName);

		void OnFailed(String requestName);

		void OnFailedNotAsking(String requestName);
	}
}
