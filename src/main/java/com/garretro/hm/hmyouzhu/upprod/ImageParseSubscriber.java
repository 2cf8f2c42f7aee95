/*
 * Source side of the HTML parse. On subscription it splits the held HTML into text and image
 * pieces with NumberFormatter.splitHtml and emits them in order, then completes. Any exception
 * while splitting or emitting is sent as onError instead.
 */
package com.garretro.hm.hmyouzhu.upprod;

import java.util.List;

import app.util3.NumberFormatter;

class ImageParseSubscriber implements io.reactivex.ObservableOnSubscribe<String> {
  final UpProdFragment fragment;

  final String html;

  ImageParseSubscriber(UpProdFragment fragment, String html) {
    this.fragment = fragment;
    this.html = html;
  }

  @Override
  public void subscribe(io.reactivex.ObservableEmitter<String> mEmitter) {
    try {
      //将html拆分为文字与图片片段，逐个发送
      List<String> parts = NumberFormatter.splitHtml(html);
      for (int i = 0; i < parts.size(); i++) {
        mEmitter.onNext(parts.get(i));
      }
      // onComplete is reached only after every piece was emitted. An exception skips it, so an
      // error and completion are never both signalled.
      mEmitter.onComplete();
    } catch (Exception e) {
      e.printStackTrace();
      mEmitter.onError(e);
    }
  }
}
