/*
 * Adapts CompleteStatusViewModel.applyFromCode to an RxJava Function: each item is cast to
 * HttpResult and handed to the model, and Unit.INSTANCE is emitted so the chain carries no value.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import kotlin.Unit;

import io.reactivex.functions.Function;

public final class CompleteStatusFunction implements Function {

    public final CompleteStatusViewModel model;

    public CompleteStatusFunction(CompleteStatusViewModel model) {
        this.model = model;
    }

    @Override
    public final Object apply(Object res) {
        model.applyFromCode((HttpResult) res);
        return Unit.INSTANCE;
    }
}
