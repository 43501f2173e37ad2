/*
 * Shows one help entry: it inflates the layout, binds it to the hosting MainActivity, updates that
 * activity's navigation icons and fills the title and body from the ARG_TITLE and ARG_CONTENT
 * arguments.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ActivityTitleBinding
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class HelpDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ActivityTitleBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_help_detail,
            container,
            false
        )
        binding.release()
        binding.setActivity(activity as MainActivity)
        (activity as MainActivity).updateNavigationIcons(4)
        // requireArguments throws if the fragment was created with no arguments, while a missing
        // key just shows empty text.
        binding.titleText.setText( requireArguments().getString("ARG_TITLE", "") )
        binding.contentText.setText( requireArguments().getString("ARG_CONTENT", "") )

        return binding.root
     }
}
