/*
 * Shows an article screen whose subtitle depends on an integer code passed in the fragment
 * arguments, then starts loading that article. onCreateView inflates the layout, stores the code
 * and maps 0, 1 and 2 to header strings; any other code shows an error dialog and returns the root
 * early. onViewCreated then registers an observer on the ViewModel state, sets the state to
 * Loading and launches getArticle with the stored code. onCreateView must therefore run first,
 * because it fills the articleCd field that the fetch reads. notifyHost calls a host-specific
 * method, chosen by the type of the hosting activity.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.SimpleDialogBinding
import app.dialog.AlertDialogFragment
import app.dialog.FragmentObserver
import app.model.UiState
import app.viewmodel.AppStateViewModel
import app.viewmodel.getArticle
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import tokyo.grownup.connect.view.ui.StartupActivity

class ArticleFragment: Fragment() {
    /**
     * 定数
     */
    companion object {
        /**
         * Default code used when the argument is missing; the value 0 selects the terms of service
         * header.
         */
        const val TERMS_ARTICLE_CD = 0

        fun newInstance(articleCd: Int) = Factory.newInstance(articleCd)
    }

    object Factory {
        @JvmStatic
        fun newInstance(articleCd: Int) = ArticleFragment().apply {
            // The code is kept in the arguments bundle, so it survives fragment recreation;
            // onCreateView reads it back under the same key.
            arguments = bundleOf(
                "ARG_ARTICLE_CD" to articleCd
            )
        }
    }

    /**
     * 変数
     */
    // Binding
    lateinit var binding: SimpleDialogBinding

    // バインドするViewModel
    private val viewModel: AppStateViewModel by viewModels()

    // 表示する記事の種類を格納する変数
    private var articleCd = 0

    /**
     * ライフサイクル処理
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // レイアウトの取得とデータバインドのセットアップ
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_article, container, false
        )
        binding.viewModel = this

        // articleCdを変数に格納
        articleCd = requireArguments().getInt("ARG_ARTICLE_CD", TERMS_ARTICLE_CD)

        // レイアウトのタイトルにarticleCdに応じて読み込む文字列読み込み
        val subtitleString = getString(
            when (articleCd) {
                // Example: code 1 selects the privacy policy header and code 2 the trade law
                // header; a code such as 5 takes the else branch.
                0 -> R.string.header_terms_of_service
                1 -> R.string.header_privacy_policy
                2 -> R.string.header_trade_law
                else -> {
                    // ひとまず読み込んでおく
                    val string = getString(R.string.error_common)

                    // エラーを返す
                    val dialog = AlertDialogFragment.AlertDialogFactory.newInstance(string)

                    // ダイアログの表示
                    dialog.show(parentFragmentManager, "")

                    // 処理を抜ける
                    return@onCreateView binding.root
                }
            }
        )
        // Reached only for codes 0 to 2; for other codes the subtitle keeps its inflated text, but
        // onViewCreated still starts the fetch with that code.
        binding.subtitleText.text = subtitleString

        return binding.root
    }

    /**
     * View作成後処理
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // オブザーバーのセット
        viewModel.state.observe(
            viewLifecycleOwner,
            FragmentObserver(
                3,
                this
            )
        )

        // 記事の取得
        viewModel.state.value = UiState.Loading
        // The fetch runs in the ViewModel's scope, so it is cancelled only when the ViewModel is
        // cleared, not when the view is destroyed; results are observed through the view-lifecycle
        // observer registered above.
        viewModel.viewModelScope.launch {
            getArticle(viewModel, articleCd)
        }
    }

    /**
     * The host is checked at call time; with no activity attached, or a host of neither type,
     * nothing is called.
     */
    fun notifyHost() {
        val a = activity
        if (a is StartupActivity)
            a.hideLoading()
        else if (a is MainActivity)
            a.hideBanner()
    }
}
