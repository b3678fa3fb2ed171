/*
 * Downloads and plays an SVGA animation from a URL into an SVGAImageView. playAnimation returns
 * early on a null context or empty URL, applies the show way, then decodes asynchronously. On
 * success it plays one loop, and on the first failure it calls rePlayAnimation, which decodes the
 * URL again and ignores its own errors.
 */
package com.jaldaro.app.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

object SvgaPlayUtils {
    @JvmStatic
    fun playAnimation(dynamicUrl: String, svgImageView: SVGAImageView, showWay:String,context: Context?){
        Log.d("[SVGA-PLAY]", "========== playAnimation 被调用 ==========")
        Log.d("[SVGA-PLAY]", "dynamicUrl: $dynamicUrl")
        Log.d("[SVGA-PLAY]", "svgImageView: 不为null")
        Log.d("[SVGA-PLAY]", "showWay: $showWay")
        Log.d("[SVGA-PLAY]", "context: ${if(context == null) "为null" else "不为null"}")

        if (context == null) {
            Log.e("[SVGA-PLAY]", "❌ context为null,返回")
            return
        }
        if (TextUtils.isEmpty(dynamicUrl)) {
            Log.e("[SVGA-PLAY]", "❌ dynamicUrl为空,返回")
            return
        }

        Log.d("[SVGA-PLAY]", "✓ 参数检查通过,开始设置显示方式")
        CommonUtil.setGiftAnimationShowWay(showWay,svgImageView)
        // Captured by the error callback so that only the first failure triggers a retry.
        var isReplay = false
        val parser = SVGAParser(context)

        Log.d("[SVGA-PLAY]", "✓ SVGAParser创建成功,开始解析URL")
        // URL() throws MalformedURLException here if dynamicUrl is not a valid URL, before any
        // callback runs.
        parser.decodeFromURL( URL(dynamicUrl), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                Log.d("[SVGA-PLAY]", "✓✓✓ SVGA解析成功! 开始播放动画")
                // Stops whatever is playing before the new drawable replaces it.
                svgImageView.stopAnimation()
                // 设置 SVGAImageView 的循环次数为 1
                svgImageView.loops = 1
                val drawable = SVGADrawable(videoItem)
                // 为 SVGAImageView 设置 SVGADrawable
                svgImageView.setImageDrawable(drawable)

                // 开始播放动画
                svgImageView.startAnimation()
                Log.d("[SVGA-PLAY]", "✓✓✓ 动画播放已启动!")

            }

            override fun onError() {
                Log.e("[SVGA-PLAY]", "❌❌❌ SVGA解析失败!")
                if(isReplay == false){//如果加载失败了,那么重新加载
                    Log.d("[SVGA-PLAY]", "尝试重新播放...")
                    rePlayAnimation(dynamicUrl, svgImageView, context)
                }
                isReplay = true
            }

        })
    }

    /**
     * Unlike playAnimation, this does not check context or URL, set the show way or set loops, so
     * the view keeps its current loop count.
     */
    fun rePlayAnimation(dynamicUrl: String, svgImageView: SVGAImageView, context: Context?){

        val parser = SVGAParser(context)
        parser.decodeFromURL(URL(dynamicUrl), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgImageView.stopAnimation()
                val drawable = SVGADrawable(videoItem)
                svgImageView.setImageDrawable(drawable)

                // 开始播放动画
                svgImageView.startAnimation()
            }

            // A failed retry is dropped silently, so no further attempts follow.
            override fun onError() {}

        })
    }


}
