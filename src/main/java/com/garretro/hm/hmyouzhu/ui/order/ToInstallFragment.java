/*
 * Screen that records an installation on an order. The order arrives as the "order_info" argument,
 * and its places become selectable labels. The user adds photos from the camera, the album or a
 * crop screen. Each image is uploaded, and the returned server URL is prepended to two lists:
 * photoPaths, which feeds the grid and ends with an "add_photo" entry, and selectedPhotos, which
 * holds only uploaded URLs. When the view receives a progress list, the remark and photos of its
 * status-9 entry pre-fill the form. Submitting joins the selected labels and photo URLs with
 * commas and sends them with the remark through the presenter; on success the order list is told
 * to refresh and the fragment closes.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.LabelListAdapter;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.OrderProgressEntity;
import com.zhihu.matisse.Matisse;

import app.util.AppUtils;
import util.ListUtils;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.util3.ImageCompressor;
import app.util3.UserDataHelper;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.UiHelper;
import app.dialog.ActionSheetDialog;
import app.order.view.EmptyOrderListView;
import preview.ImagePreviewBuilder;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ToInstallFragment extends MVPBaseFragment<OrderPresenter> {
	/**
	 * Base value for the record type sent on submit; onViewClicked passes INITIAL_INDEX + 2, which
	 * is 2.
	 */
	public static final int INITIAL_INDEX = 0;

	@BindView(R.id.title_bar)
	AppTitleBar titleBar;
	@BindView(R.id.ll_install_area)
	LinearLayout llInstallArea;
	@BindView(R.id.rv_install_area)
	RecyclerView rvInstallArea;

	@BindView(R.id.rv_select_photo)
	RecyclerView rvSelectPhoto;
	@BindView(R.id.et_camera_remark)
	EditText etCameraRemark;

	/**
	 * Also read on submit for the order id, so it must be set before the button can be pressed.
	 */
	private OrderListEntity orderInfo;
	private SelectPhotoAdapter photoAdapter;

	/**
	 * One entry per place of the order; onViewClicked sends only the names whose isSelected is
	 * true.
	 */
	private List<LabelListEntity> labelList = new ArrayList<>();
	/**
	 * Rows of the photo grid: uploaded URLs first, then the "add_photo" entry appended by
	 * initViews. Every URL is inserted at index 0, so that entry always stays last.
	 */
	private List<String> photoPaths = new ArrayList<>();

	/**
	 * Last image path handled by onActivityResult; each request case overwrites it, and an album
	 * result without data resets it to null.
	 */
	private String currentImagePath = null;

	public static ToInstallFragment newInstance(Bundle args) {
		ToInstallFragment fragment = new ToInstallFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_to_install;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// Reads orderInfo, which initTitleBar fills from the arguments. Every place becomes a label
		// that starts selected, so an untouched list submits all places.
		List<String> placeList = orderInfo.getPlaceList();
		if(ListUtils.isNotEmpty(placeList)){
			llInstallArea.setVisibility(View.VISIBLE);
			for (String s : placeList) {
				labelList.add(new LabelListEntity(s,true));
			}
			LabelListAdapter labelListAdapter = new LabelListAdapter(context, labelList, R.layout.recycler_item_shopping_type);
			LinearLayoutManager typeManger = new LinearLayoutManager(context);
			typeManger.setOrientation(LinearLayoutManager.HORIZONTAL);
			rvInstallArea.setLayoutManager(typeManger);
			rvInstallArea.setAdapter(labelListAdapter);
		}else {
			llInstallArea.setVisibility(View.GONE);
		}

		photoPaths.add("add_photo");
		// The adapter gets both lists: photoPaths for the rows including the add entry, and
		// selectedPhotos for the URLs that count toward the limit and the submit.
		photoAdapter = new SelectPhotoAdapter(context, photoPaths, selectedPhotos,R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
		// Four columns, so six photos plus the add entry fill two rows.
		GridLayoutManager gridLayout = new GridLayoutManager(context, 4);
		rvSelectPhoto.setLayoutManager(gridLayout);
		rvSelectPhoto.setAdapter(photoAdapter);

		photoAdapter.setAddPhotoListener(new SelectPhotoAdapter.OnAddPhotoListener() {
			@Override
			public void onAddPhoto() {
				showPhotoSourceDialog();
			}
		});

		photoAdapter.setDeletePhotoListener(new OrderListClickHandler(this, 7));

		// The tapped position matches an index in selectedPhotos because the URLs occupy the first
		// rows of the grid.
		photoAdapter.setOnItemClickListener((view, position) -> showImagePreview(gridLayout, view, position));
	}

	@Override
	protected void initTitleBar(Bundle savedInstanceState) {
		setStatusBarColor(R.color.title_bar_color);
		titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pop();
			}
		});
		// getArguments() is dereferenced directly, so the fragment must be created through
		// newInstance with a bundle.
		Bundle arguments = getArguments();
		orderInfo = arguments.getParcelable("order_info");

		// Only orders in status 9 or 11 ask the presenter for data, and the request is skipped if
		// no presenter exists yet.
		if (orderInfo != null && (orderInfo.getStatus()==9||orderInfo.getStatus()==11)){
			if (presenter != null) {
				presenter.loadOrderCount(orderInfo.getId());
			}
		}
	}

	@Override
	protected OrderPresenter createPresenter() {
		return new OrderPresenter(context, new EmptyOrderListView() {
			@Override
			public void showError(String msg) {
				activity.dismissLoading();
				// A null message falls back to a generic "submit failed, please retry" text.
				UiHelper.showToast(context, msg == null ? "提交失败，请重试!" : msg);
			}

			@Override
			public void hideLoading() {
				activity.dismissLoading();
			}

			@Override
			public void onSaveRecordSuccess() {
				activity.dismissLoading();
				UiHelper.showToast(context, "提交成功!");
				// The string event lets subscribers elsewhere reload the order list before this
				// screen pops.
				EventBus.getDefault().post("refresh_order_list");
				pop();
			}

			@Override
			public void onFailure(String msg) {
				activity.dismissLoading();
			}

			@Override
			public void onNoNetwork() {
				activity.dismissLoading();
				UiHelper.showNetworkError(activity);
			}

			@Override
			public void showProgressList(List<OrderProgressEntity> orderProgressEntities) {
				activity.dismissLoading();
                // Expects a non-empty list; the last entry is used when none has status 9.
                OrderProgressEntity progressEntity = orderProgressEntities.get(orderProgressEntities.size() - 1);
                //取回安装状态
                for (int i = 0; i < orderProgressEntities.size(); i++) {
                    // The first status-9 entry wins. For statuses [3, 9, 11] it picks the second
                    // entry; for [3, 11] it keeps the last one.
                    if (orderProgressEntities.get(i).getStatus()==9){
                        progressEntity=orderProgressEntities.get(i);
                        break;
                    }
                }

                List<String> photos=progressEntity.getPhotographicrecordimgList();
				String cameraRemark=progressEntity.getCameraRemark();
				if(!TextUtils.isEmpty(cameraRemark)){
					etCameraRemark.setText(cameraRemark);
				}
				if (photos!=null){
					// Both lists get the photos at index 0 in their original order. This keeps the
					// "add_photo" entry last and keeps grid positions matching selectedPhotos.
					photoPaths.addAll(0,photos);
					selectedPhotos.addAll(0,photos);
					//更新照片
					if (photoAdapter!=null){
						photoAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	@Override
	@SuppressLint("CheckResult")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes: 3 is the album picker, 2 the camera and 69 the crop screen.
		switch (requestCode) {
			case 3:
				if (data != null) {

					// Each picked path gets its own compress-and-upload subscription. The callback
					// captures the loop variable path, so later iterations that overwrite
					// currentImagePath do not change it.
					for (String path : Matisse.obtainPathResult(data)) {
						currentImagePath = path;
						if (currentImagePath != null) {
							// Blocks the calling thread for 100 ms per picked image; five images
							// hold it for half a second.
							SystemClock.sleep(100);
							// The transformer sets the threads on which the compression and the
							// upload run.
							Observable.just(1)
									.compose(new IoSchedulerTransformer<>())
									.subscribe(new Consumer<Integer>() {
										@Override
										public void accept(Integer integer) throws Exception {
											AppUtils.logMessage("从相册选的路径>>>>>>>", path);
											String outPutFilePath = ImageCompressor.compressImage(path);
											uploadFromPath(outPutFilePath);
										}
									});

						}
					}

				} else {
					currentImagePath = null;
				}
				break;
			case 2:
				// cameraFile must point to the captured image; if it is null or no file was
				// written, nothing is uploaded.
				if (cameraFile != null && cameraFile.exists()) {
					currentImagePath = cameraFile.getAbsolutePath();
					AppUtils.logMessage("相机拍摄图片路径>>>", currentImagePath);
				} else {
					currentImagePath = null;
				}

				if (currentImagePath != null) {
					uploadFromPath(currentImagePath);
				}
				break;
			case 69:// 裁剪返回
				if (data != null) {
					// The crop result URI is read from this extra key; a missing extra skips the
					// upload silently.
					final Uri resultUri = data.getParcelableExtra("com.kevin.crop.OutputUri");
					if (resultUri != null) {
						currentImagePath = resultUri.getPath();
						Logger2.logError("上传图片路径: " + currentImagePath);

						File file = new File(currentImagePath);
						// Returns before showLoading, so no loading indicator is left open for a
						// missing file.
						if (!file.exists()) {
							UiHelper.showToast(context, "获取图片路径失败了，请重试!");
							return;
						}

						activity.showLoading("请稍后...");
						uploadImage(file);
					}
				}
				break;
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Shows the loading indicator, then uploads. It is called both directly for camera results and
	 * from the album subscription, hence the thread-name log.
	 */
	@SuppressLint("CheckResult")
	public void uploadFromPath(String path) {
		Log.d("TAG", "subscribe:" + Thread.currentThread().getName());
		activity.showLoading("请稍后...");
		File file = new File(path);
		uploadImage(file);
	}

	/**
	 * Sends the file as a multipart form field named "file"; the string payload of a successful
	 * response is the server URL of the image.
	 */
	@SuppressLint("CheckResult")
	private void uploadImage(final File file) {
		AppUtils.logMessage("文件大小: ", String.valueOf(file.length()));
		final List<MultipartBody.Part> parts = AppUtils.addFilePart(file,
				new MultipartBody.Builder().setType(MultipartBody.FORM),
				"file",
				RequestBody.create(MediaType.parse("multipart/form-data"), file));

		ApiClient.getApiService()
				.uploadFile(parts)
				.compose(new IoSchedulerTransformer<>())
				.doOnNext(new Consumer<HttpResult>() {
					@Override
					public void accept(HttpResult httpResult) throws Exception {
						// Deletes the local file as soon as a response arrives, before the
						// observer reacts, whether or not the API reports an error. A transport
						// failure never reaches this step, so the file stays.
						file.delete();
					}
				})
				.subscribeWith(new ApiObserver<String>() {

					@Override
					public void onFailure(Throwable e) {
						// Transport errors go to the presenter's error handling; unlike
						// onApiError, this method shows nothing itself.
						presenter.handleError(e);
					}

					@Override
					public void onApiError(String msg, String code) {
						activity.dismissLoading();
						UiHelper.showToast(context, msg == null ? "图片上传失败，请重试!" : msg);
					}

					@Override
					public void onSuccess(String path) {
						AppUtils.logMessage("服务器返回图片地址>>>", path);
						// Prepends the URL so the newest photo shows first and the add entry stays
						// last.
						photoPaths.add(0, path);
						selectedPhotos.add(0, path);

						activity.dismissLoading();
						if (photoAdapter != null) {
							photoAdapter.notifyDataSetChanged();
						}
					}
				});
	}


	/**
	 * Server URLs of uploaded photos. It gates the add dialog at six, feeds the preview and is
	 * joined on submit.
	 */
	List<String> selectedPhotos = new ArrayList<>();

	public void showPhotoSourceDialog() {
		// Compares for exactly six, counting only uploaded URLs and not the add entry.
		if (selectedPhotos.size() == 6) {
			UiHelper.showToast(context, "图片数量已达限制！");
		} else {
			ActionSheetDialog dialog = new ActionSheetDialog(context);
			dialog.build();
			// The sheet cannot be dismissed by touching outside or pressing back.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.addSheetItem("拍照", "#3994f1",
					new ActionSheetDialog.ItemClickListener() {
				@Override
				public void onItemClick2(int which) {
					requestCameraPermission();
				}
			});
			dialog.addSheetItem("从相册选择", "#414141",
					new ActionSheetDialog.ItemClickListener() {
						@Override
						public void onItemClick2(int which) {
							requestStoragePermission();
						}
					});
			dialog.show();
		}
	}

	/**
	 * These static forwarders let code that holds only a fragment reference reach its instance
	 * methods, including the private permission requests.
	 */
	public static void onPhotoDeleted(ToInstallFragment fragment, String url) {
		fragment.removePhoto(url);
	}

	public static void handleCameraChoice(ToInstallFragment fragment, int which) {
		fragment.requestCameraPermission();
	}

	public static void handleStorageChoice(ToInstallFragment fragment, int which) {
		fragment.requestStoragePermission();
	}

	public static void showImagePreview(ToInstallFragment fragment, GridLayoutManager gridLayout, View view, int position) {
		fragment.showImagePreview(gridLayout, view, position);
	}

	/**
	 * Removes only from selectedPhotos; photoPaths is not changed here.
	 */
	public void removePhoto(String url) {
		selectedPhotos.remove(url);
	}

	// 预览
	public void showImagePreview(GridLayoutManager gridLayout, View view, int position) {

		// Builds one preview entry per uploaded photo, taking each tile's on-screen bounds from
		// the grid at the same index.
		ArrayList<DefaultViewInfo> listInfos = new ArrayList<>();
		for (int i = 0; i < selectedPhotos.size(); i++) {
			Rect bounds = new Rect();
			View itemView = gridLayout.findViewByPosition(i);

			// Tiles scrolled out of view have no view, so their entry keeps an empty Rect.
			if (itemView != null) {
				itemView.getGlobalVisibleRect(bounds);

				bounds.offset(0,-ScreenAdapter.scaleHeight(16));
			}

			DefaultViewInfo info = new DefaultViewInfo(selectedPhotos.get(i), bounds);
			listInfos.add(info);
		}

		ImagePreviewBuilder builder = ImagePreviewBuilder.from(activity);
		builder.setData(listInfos);
		// Opens on the tapped tile; for example, three photos and position 1 show the second.
		builder.setCurrentIndex(position);
		builder.setPlaceholder(R.drawable.icon_placeholder);
		builder.start();
	}

	private void requestCameraPermission() {
		// The camera option asks only for CAMERA, and the outcome goes to
		// ToInstallCameraPermission.
		XXPermissions.with(activity)
				.permission(Manifest.permission.CAMERA)
				.request(new ToInstallCameraPermission(this));
	}

	private void requestStoragePermission() {
		// The album option asks for the whole storage group, and the outcome goes to
		// ToInstallStoragePermission.
		XXPermissions.with(activity)
				.permission(Permission.Group.STORAGE)
				.request(new ToInstallStoragePermission(this));
	}

	@OnClick(R.id.btn_submit)
	public void onViewClicked() {
		// Joins the selected label names with commas. Places A, B and C with only B cleared give
		// "A,C"; no selection gives an empty string.
		StringBuilder strLabel=new StringBuilder();
		for (LabelListEntity labelListEntity : labelList) {
			if (labelListEntity.isSelected()){
				if (strLabel.toString().isEmpty()) {
					strLabel.append(labelListEntity.getName());
				} else {
					strLabel.append(",");
					strLabel.append(labelListEntity.getName());
				}
			}
		}

		StringBuilder strPhotos=new StringBuilder();
		// At least one uploaded photo is required before anything is sent.
		if (selectedPhotos == null || selectedPhotos.size() == 0) {
			UiHelper.showToast(context, "请先上传安装图片");
			return;
		} else {
			for (String selectedPhoto : selectedPhotos) {
				if (strPhotos.toString().isEmpty()) {
					strPhotos.append(selectedPhoto);
				} else {
					strPhotos.append(",");
					strPhotos.append(selectedPhoto);
				}
			}
		}
		String remark = AppUtils.getTrimmedText(etCameraRemark);
		activity.showLoading("提交中...");
		// Sends record type 2 with the current user, the order id, the joined labels and photos,
		// and the trimmed remark; every other slot is null.
		presenter.addOrderRecord(UserDataHelper.currentUserId(), orderInfo.getId(), INITIAL_INDEX+2,
				strLabel.toString(), strPhotos.toString(), null, null, null, null,
				null, null, remark, null);
	}
}
