/*
 * A singleton function object that builds a fresh MinePictureModel every time it is invoked.
 */
package com.example.module_hzd_host

import com.example.module_hzd_host.model.MinePictureModel

internal object HeightMeasureModelFactory : Function0<MinePictureModel>{
    override fun invoke(): MinePictureModel {
        return MinePictureModel()
    }
}
