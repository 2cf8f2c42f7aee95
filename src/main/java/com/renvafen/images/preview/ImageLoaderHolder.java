/*
 * Process-wide holder for the image loader, created lazily through the nested holder class.
 * setLoader must run before getLoader, which otherwise throws a NullPointerException reading
 * "loader no init".
 */
package com.renvafen.images.preview;

import loader.AmountClickListener;

import java.util.Objects;

public class ImageLoaderHolder {
    private volatile AmountClickListener loader;

    static class InstanceHolder {
        static ImageLoaderHolder instance = new ImageLoaderHolder();
    }

    private ImageLoaderHolder() {}

    public static ImageLoaderHolder getInstance() {
        return InstanceHolder.instance;
    }

    public AmountClickListener getLoader() {
        Objects.requireNonNull(loader, "loader no init");
        return loader;
    }

    public void setLoader(AmountClickListener loader) {
        this.loader = loader;
    }
}
