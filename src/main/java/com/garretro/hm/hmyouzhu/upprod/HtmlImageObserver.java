/*
 * Receives a parsed HTML body one string piece at a time and rebuilds it in the fragment's
 * rich-text editor. A piece containing both "<img" and "src=" becomes an empty text line followed
 * by the extracted image path. Any other piece is appended as text. When the stream completes, one
 * more empty line is appended. An error only shows a toast. The subscription handle is stored on
 * the fragment so the fragment can dispose of it.
 */
package com.garretro.hm.hmyouzhu.upprod;

import app.net.ApiSubscriber;
import app.util3.NumberFormatter;

class HtmlImageObserver extends ApiSubscriber {
  final UpProdFragment fragment;

  HtmlImageObserver(UpProdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(io.reactivex.disposables.Disposable mDisposable) {
    // Kept on the fragment so that a pending parse can be cancelled from there. If it were not
    // stored, pieces could still arrive after the editor is gone.
    this.fragment.disposable = mDisposable;
  }

  @Override
  public void onSuccess(Object o) {
    String data = (String) o;
    try {
      // The null check guards against pieces arriving after the view bindings were cleared.
      if (this.fragment.et_new_content != null) {
        //对图片进行处理
        if (data.contains("<img") && data.contains("src=")) {
          String imagePath = NumberFormatter.getImageSrc(data);
          // The empty text line comes before the image, so the image never lands directly against
          // the previous text block.
          this.fragment.et_new_content.addEditTextAtIndex(this.fragment.et_new_content.getLastIndex(), "");
          this.fragment.et_new_content.addImageViewAtIndex(this.fragment.et_new_content.getLastIndex(), imagePath);
        } else {
          this.fragment.et_new_content.addEditTextAtIndex(this.fragment.et_new_content.getLastIndex(), data);
        }
      }
    } catch (Exception e) {
      // An exception while adding views is only logged, so the remaining pieces still arrive.
      e.printStackTrace();
    }
  }

  @Override
  public void onError(Throwable e) {
    app.toast.UiHelper.showToast(fragment.context,"解析错误：图片不存在或已损坏");
  }

  @Override
  public void onComplete() {
    //解析完成后在末尾追加一个空行
    if (this.fragment.et_new_content != null)
      this.fragment.et_new_content.addEditTextAtIndex(this.fragment.et_new_content.getLastIndex(), "");
  }

}
