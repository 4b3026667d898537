package app.home;

import app.util.AppUtils;

import h0.q.d_2;

/**
 * Holds the state of AppUtils.initConfig between resumptions. Each resume passes this object back
 * in.
 */
@h0.q.k.a.e_2(c = "com.garrerix.android.features.home.UtilsKt", f = "Utils.kt", l = {442, 444}, m = "initConfig")
public final class InitConfigContinuation extends h0.q.k.a.c {

    public Object result;
    public int label;
    public int retryCount;

    public Object config;
    public int stepIndex;


    @Override
    public final Object m(Object result) {
        this.result = result;
        // Sets the top bit and keeps the low bits. For example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.loadGlobalConfig(this);
    }

    public InitConfigContinuation(d_2 completion) {
        super(completion);
    }
}
