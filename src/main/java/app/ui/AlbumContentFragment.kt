/*
 * Shows one album entry (image, video or voice, chosen by tabType) with its comment, either
 * read-only or as an editable comment field with a character counter. onCreateView inflates the
 * binding, reads the tab type and modify flag from the arguments that Factory.newInstance builds,
 * registers result listeners and highlights the selected tab icon. onViewCreated keeps the latest
 * LoginUser from the activity-scoped userInfo in defaults. A Success state from the
 * fragment-scoped albumState calls refreshUi, which sets visibility and fills the image and
 * comment from defaults, so defaults must hold data before that state arrives.
 */
package app.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.ChatInputBinding3
import app.glide.GlideRequests
import app.model.LoginUser
import app.model.UiState
import app.viewmodel.LoginViewModel
import app.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class AlbumContentFragment : Fragment() {

    /**
     * Assigned in onCreateView; any use before then throws.
     */
    lateinit var binding: ChatInputBinding3

    /**
     * Scoped to the activity, so its userInfo is shared with other fragments of the same activity,
     * unlike secondaryViewModel, which belongs to this fragment.
     */
    private val albumViewModel: LoginViewModel by activityViewModels<LoginViewModel>()
    val secondaryViewModel: UserViewModel by viewModels()

    /**
     * Values 0, 1 and 2 select the image, video and voice branches; any other value leaves every
     * tab icon unselected and makes refreshUi return before filling content.
     */
    @JvmField var tabType = DEFAULT_TAB_TYPE
    /**
     * When true, the next refreshUi shows the input and counter, then clears this flag, so later
     * refreshes show the read-only layout.
     */
    @JvmField var modifyMode = false

    /**
     * Placeholder until userInfo emits; refreshUi reads its album URLs and comments.
     */
    var defaults = LoginUser(0)

    /** Names the bindings use for the tab type and the two refresh steps. */
    var tabIndex: Int by this::tabType
    fun showActiveTabStates() = updateTabIcons()
    fun showCasting() = refreshUi()
    /**
     * True only for UiState.Success; null and any other state give false.
     */
    private val UiState<*>?.modifyResult: Boolean get() = this is UiState.Success


    companion object {

        const val DEFAULT_TAB_TYPE = 0

    }


    object Factory {

        /**
         * The keys here must match those read in onCreateView.
         */
        @JvmStatic
        fun newInstance(type: Int, modify: Boolean): AlbumContentFragment {
            return AlbumContentFragment().apply {
                arguments = bundleOf(
                    "ARG_TAB_TYPE" to type,
                    "ARG_IS_MODIFY" to modify
                )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_album_content, container, false)

        // The layout binds to the fragment itself, reaching tabIndex, showActiveTabStates and
        // showCasting.
        binding.viewModel = this

        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        binding.activity = activity as MainActivity


        setFragmentResultListener("KEY_MENU", AlbumTabResultListener(this))
        setFragmentResultListener("KEY_CONFIRM_OVERWRITE", TabSelectListener(this))
        setFragmentResultListener("KEY_CONFIRM_DELETE", TabSelectListener2(this))


        (activity as MainActivity).updateNavigationIcons(2)


        (activity as MainActivity).showProgress()


        // Starts the counter at 0 before any text is typed.
        binding.timeText.text = getString(
            R.string.text_album_comment_counter_value, 0
        )


        binding.messageInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Counts characters without newlines, so "ab\ncd" shows 4.
                binding.timeText.text = getString(
                    R.string.text_album_comment_counter_value, s.toString().replace(
                        "\n", ""
                    ).length
                )
            }
        })


        // requireArguments throws when the fragment was created without arguments, and a missing
        // tab key reads as 0.
        tabType = requireArguments().getInt("ARG_TAB_TYPE")

        modifyMode = requireArguments().getBoolean("ARG_IS_MODIFY", false)


        // Runs after tabType is read, so the icon of the requested tab is highlighted rather than
        // that of the default.
        updateTabIcons()


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        albumViewModel.userInfo.observe(viewLifecycleOwner, app.dialog.ViewStateObserver(11, this))
        secondaryViewModel.albumState.observe(viewLifecycleOwner, app.dialog.FragmentObserver(14, this))
        // Only stores the user; the screen is redrawn when albumState reports Success.
        albumViewModel.userInfo.observe(
            viewLifecycleOwner,
            Observer {

                defaults = it
            }
        )
        secondaryViewModel.albumState.observe(
            viewLifecycleOwner,
            Observer {

                if (it.modifyResult == true) {
                    refreshUi()
                }
            }
        )
    }


    fun refreshUi() {

        if (modifyMode) {

            binding.subtitleText.visibility = View.GONE

            binding.messageInput.visibility = View.VISIBLE

            binding.timeText.visibility = View.VISIBLE

            binding.titleText.visibility = View.VISIBLE

            modifyMode = false

        } else {

            binding.subtitleText.visibility = View.VISIBLE

            binding.messageInput.visibility = View.GONE

            binding.timeText.visibility = View.GONE

            binding.titleText.visibility = View.GONE

        }

        // Each branch also sets the image, back button and subtitle, then yields the comment that
        // becomes the input text.
        binding.messageInput.setText(
            when (tabType) {

                0 -> {

                    (Glide.with(requireContext()) as GlideRequests)
                        .load(defaults.albumImageUrl)
                        .clone()
                        .into(binding.avatarImage)

                    binding.backButton.visibility = View.GONE

                    binding.subtitleText.text = defaults.albumImageComment

                    defaults.albumImageComment
                }

                1 -> {

                    (Glide.with(requireContext()) as GlideRequests)
                        .load(defaults.albumVideoThumbnailUrl)
                        .clone()
                        .into(binding.avatarImage)

                    binding.backButton.visibility = View.VISIBLE

                    binding.subtitleText.text = defaults.albumVideoComment

                    defaults.albumVideoComment
                }

                2 -> {

                    // The voice tab has no image and shows a colour resource instead.
                    binding.avatarImage.setImageResource(R.color.red1)

                    binding.backButton.visibility = View.VISIBLE

                    binding.subtitleText.text = defaults.albumVoiceComment

                    defaults.albumVoiceComment
                }

                else -> {
                    // Leaves refreshUi with only the visibility changes applied.
                    return
                }
            }
        )
    }


    /**
     * 选中状态图标
     */
    private fun updateTabIcons() {

        // All three buttons first get their unselected images; the branch below swaps one of them,
        // so tabType 1 changes only attachButton.
        binding.sendButton.setImageResource(2131165666)

        binding.attachButton.setImageResource(2131165662)

        binding.emojiButton.setImageResource(2131165664)

        when (tabType) {

            0 -> {

                binding.sendButton.setImageResource(2131165667)
            }

            1 -> {

                binding.attachButton.setImageResource(2131165663)
            }

            2 -> {

                binding.emojiButton.setImageResource(2131165665)
            }

            else -> {
            }
        }
    }

}
