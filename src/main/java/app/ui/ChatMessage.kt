/*
 * Shows one message thread in a data-bound screen inside MainActivity, which must host it because
 * the code casts its activity to that type. On view creation it binds itself and the activity,
 * updates the activity's navigation, shows progress and sends back presses to the activity. It
 * then observes thread state from MessageViewModel and loads the thread named by the message id in
 * its arguments. Create it through newInstance so that this id argument is present.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.NavBinding
import app.dialog.ViewStateObserver
import app.model.Information
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import app.viewmodel.MessageViewModel
import widget.LinkTouchMovementMethod

class ChatMessage : Fragment() {


    lateinit var binding: NavBinding
    private val viewModel: MessageViewModel by viewModels()
    val transformFilter = IdentityTransformFilter()
    lateinit var information: Information
    override fun onCreateView(
        li: LayoutInflater,
        parent: ViewGroup?,
        savedState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(li, R.layout.fragment_information, parent, false)
        binding.viewModel = this
        // The cast throws ClassCastException if any other activity hosts this fragment.
        binding.activity = activity as MainActivity
        (activity as MainActivity).updateNavigationIcons(4)
        (activity as MainActivity).showProgress()
        // Back press is delegated to the hosting activity while this fragment is alive
        this.requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as MainActivity).navigateBack()
        }
        binding.titleText.movementMethod = object : LinkTouchMovementMethod() {}
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to the view lifecycle, so it stops receiving updates once the view
        // is destroyed.
        viewModel.threadsState.observe(
            viewLifecycleOwner,
            ViewStateObserver(6, this)
        )
        // requireArguments throws when no bundle was set; a bundle without the key yields id 0.
        val messageId = requireArguments().getLong("ARG_MESSAGE_ID", 0)
        viewModel.loadThread(messageId)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAG = 0

        fun newInstance(messageId: Long) = Factory.newInstance(messageId)
    }

    object Factory {
        /**
         * Storing the id in the arguments bundle keeps it across fragment re-creation.
         */
        fun newInstance(messageId: Long): ChatMessage {
            return ChatMessage().apply {
                arguments = bundleOf("ARG_MESSAGE_ID" to messageId)
            }
        }
    }
}
