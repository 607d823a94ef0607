package com.fentenia.passionfood.utils.helper

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.fentenia.passionfood.R
import com.fentenia.passionfood.utils.load

import java.io.Serializable

/**
 * Class for Handling full screen photo
 *
 */
class FullScreenImage : DialogFragment() {

    /**
     * override theme
     *
     * @return int
     */
    override fun getTheme(): Int  = R.style.DialogTheme

    /**
     * override on Create View
     *
     * @param inflater Layout Inflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle?
     * @return view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fullscreen_image, container, false)
    }

    /**
     * override onViewCreated
     *
     * @param view view
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root consumes taps so they do not fall through to views underneath.
        view.isClickable = true

        view.findViewById<Button>(R.id.button_close).setOnClickListener {
            dismiss()
        }

        // A missing argument or one of another type gives null, which falls to load(null). A set
        // bmpImage always wins over strImage.
        val data = arguments?.getSerializable("bitmap") as? ImageDataTemp
        if (data?.bmpImage != null) {
            view.findViewById<ImageView>(R.id.imageView).setImageBitmap(data.bmpImage)
        } else {
            view.findViewById<ImageView>(R.id.imageView).load(data?.strImage, ImageView.ScaleType.FIT_CENTER)
        }
    }

    /**
     * override onDestroyView
     *
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the image from the arguments once the view is gone, so the fragment no longer
        // holds it.
        arguments?.remove("bitmap")
    }

    companion object {
        /**
         * Stores the data under "bitmap", the key read back in onViewCreated. A null value is
         * allowed.
         */
        fun newInstance(
            bitmap: ImageDataTemp?
        ): FullScreenImage {
            val bundle = Bundle()
            bundle.putSerializable("bitmap", bitmap)
            val fragment = FullScreenImage()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Carries either a ready bitmap or a string for load(). A Bitmap is not Serializable, so the
     * bitmap is left out when the arguments are saved.
     */
    class ImageDataTemp(): Serializable {
        @Transient var bmpImage: Bitmap? = null
        var strImage: String = ""
    }
}
