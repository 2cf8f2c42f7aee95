package com.garretro.hm.hmyouzhu.ui.newbyeight;

import io.reactivex.functions.Consumer;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import java.io.File;

/** 收到结果后删除本地文件 */
class FileDeleteConsumer implements Consumer {
    final File file;

    FileDeleteConsumer(QuPaiZhaoFragment fragment, File file) {
        this.file = file;
    }

    @Override
    public void accept(Object value) throws Exception {
        // value must be an HttpResult; the file is deleted whatever the result holds.
        HttpResult result = (HttpResult) value;
        file.delete();
    }
}
