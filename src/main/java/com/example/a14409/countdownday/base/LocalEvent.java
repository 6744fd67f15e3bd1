package com.example.a14409.countdownday.base;

import android.os.Handler;
import android.os.Looper;

import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.EventBus;

/** Event buses that deliver on the main thread after the posting code returns. */
public class LocalEvent {

    /** Posted when the saved background changes. */
    public static final EventBus theme = new AsyncEventBus(new Handler(Looper.getMainLooper())::post);
}
