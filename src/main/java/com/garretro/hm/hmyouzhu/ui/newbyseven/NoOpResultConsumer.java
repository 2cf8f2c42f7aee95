/*
 * A single shared consumer for results that need no handling; the private constructor makes
 * INSTANCE the only instance.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import io.reactivex.functions.Consumer;

public final class NoOpResultConsumer implements Consumer {

    public static final NoOpResultConsumer INSTANCE = new NoOpResultConsumer();

    private NoOpResultConsumer() {
    }

    @Override
    public final void accept(Object which) {
        // The result is intentionally ignored.
    }
}
