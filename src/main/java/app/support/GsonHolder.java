/*
 * Provides one Gson built at class load, lenient toward malformed JSON and converting
 * LocalDateTime through LocalDateTimeAdapter.
 */
package app.support;

import app.adapter.LocalDateTimeAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.LocalDateTime;

/**
 * Gson实例持有者，提供全局单例Gson实例
 */
public abstract class GsonHolder {
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter())
            .setLenient()
            .create();
}
