// Stand-in for the Fanti (ixvovo) ad SDK's image load callback (com.ixvovo.openadsdk.image.IImageCallBack).
package com.ixvovo.openadsdk.image;

import android.graphics.Bitmap;

public interface IImageCallBack {
    void onSuccess(Bitmap bitmap);

    void onFailure(String error);
}
