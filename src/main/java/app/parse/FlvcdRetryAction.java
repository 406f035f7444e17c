package app.parse;

import com.video.common.bean.FLVCDModel;

import app.callbacks.AppSettings;

import id.l_2;

import java.util.HashMap;
import java.util.Objects;

import jd.q_2;

import yc.j_2;

public final class FlvcdRetryAction extends jd.h_2 implements l_2 {
    public final HashMap<String, String> headers;
    public final FLVCDModel model;
    public final FlvcdParser.UrlCallback callback;
    public final String url;
    public final FlvcdParser parser;
    public final q_2<String> utidRef;

    public FlvcdRetryAction(q_2<String> utidRef, FlvcdParser parser, String url, HashMap<String, String> headers, FLVCDModel model, FlvcdParser.UrlCallback callback) {
        super(1);
        this.utidRef = utidRef;
        this.parser = parser;
        this.url = url;
        this.headers = headers;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
        ((Number) o).longValue();
        AppSettings.Companion companion = AppSettings.Companion;
        AppSettings instance = companion.getInstance();
        String utid = this.utidRef.b;
        Objects.requireNonNull(utid);
        instance.utidDelegate.setValue(instance, AppSettings.properties[5], utid);
        AppSettings instance2 = companion.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        instance2.utidCreateTimeDelegate.setValue(instance2, AppSettings.properties[6], currentTimeMillis);
        String newUtid = this.utidRef.b;
        Objects.requireNonNull(newUtid);
        this.parser.requestParse(newUtid, this.url, this.headers, this.model, this.callback);
        return j_2.a;
    }
}
