/*
 * Shows a single image under a title bar. newInstance stores the image URL and title in the
 * arguments. onCreateView reads them back, loads the image with Glide scaled to fit inside
 * iconImage, and puts the title in titleText.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.TitleBarBinding
import app.glide.GlideRequests
import com.bumptech.glide.Glide
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class ImageViewerFragment : Fragment() {
    companion object {
        /**
         * Always create the fragment through newInstance, because onCreateView calls
         * requireArguments, which throws when no arguments were set.
         */
        fun newInstance(imageUrl: String, title: String) =
            ImageViewerFragment().apply {
                arguments = bundleOf(
                    Pair("ARG_IMAGE_URL", imageUrl),
                    Pair("ARG_TITLE", title),
                )
            }
    }

    private lateinit var binding: TitleBarBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_show_image, container, false
        )
        binding.onBack()
        binding.activity = activity as MainActivity
        val url = requireArguments().getString("ARG_IMAGE_URL")
        (Glide.with(requireContext()) as GlideRequests).load(url).fitCenter().into(binding.iconImage)
        val title = requireArguments().getString("ARG_TITLE")
        binding.titleText.text = title
        return binding.root
    }
}
