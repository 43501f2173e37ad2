/*
 * Inflates a data-bound layout, hands the fragment itself to the binding as its variable, and
 * hides the host activity's progress bar before returning the root view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.SimpleBinding
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class ListItem : Fragment() {
    lateinit var binding: SimpleBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_post_album, container, false)
        binding.setViewModel(this)
        (activity as MainActivity).hideProgressBar()
        return binding.root
    }
}
