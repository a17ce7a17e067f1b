// Stand-in for the ad SDK's native ad render factory type.
package com.xiang.yun.component.views.style;

public interface INativeAdRenderFactory {
}
