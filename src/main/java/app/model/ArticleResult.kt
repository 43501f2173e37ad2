package app.model

/** Text of an article. */
data class ArticleResult(val text: String)
