/*
 * Empty style type; its Builder only holds one new instance.
 */
package com.ralnefen.englishdictionary.ads.admobnative;

public class NativeTemplateStyle {

    public static class Builder {

        public final NativeTemplateStyle nativeTemplateStyle = new NativeTemplateStyle();

    }

}
