/*
 * Static wrappers that each make one platform API call: reading from a MediaParser input reader,
 * casting to one, or constructing a Binder, a TracingConfig builder or a DelegateLastClassLoader.
 * Callers reach each API through an overload chosen by argument types, and no state is kept.
 */
package androidx.webkit.internal;

import android.media.MediaParser;
import android.os.Binder;
import android.webkit.TracingConfig;

import dalvik.system.DelegateLastClassLoader;

public final /* synthetic */ class ApiHelperForO$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ int m(MediaParser.InputReader inputReader, byte[] buffer, int offset, int readLength) throws java.io.IOException {
        // Returns read's byte count unchanged and lets its IOException propagate.
        return inputReader.read(buffer, offset, readLength);
    }

    public static /* synthetic */ long m(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static /* synthetic */ MediaParser.InputReader m(Object obj) {
        // A non-null object of another type throws ClassCastException; null passes through.
        return (MediaParser.InputReader) obj;
    }

    public static /* synthetic */ Binder m(String descriptor) {
        return new Binder(descriptor);
    }

    public static /* synthetic */ TracingConfig.Builder m() {
        return new TracingConfig.Builder();
    }

    public static /* synthetic */ DelegateLastClassLoader m(String dexPath, ClassLoader parent) {
        // This loader searches dexPath before delegating to parent.
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static /* synthetic */ void m_2() {
    }

    public static /* synthetic */ void m$1() {
    }
}
