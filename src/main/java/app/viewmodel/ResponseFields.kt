package app.viewmodel

import app.util.CoroutineHelpers
import app.util.Logger
import retrofit2.Response

// The names the view models use for reading reply fields; each is CoroutineHelpers.parse.

fun parse(text: String?): MutableList<String> = CoroutineHelpers.parse(text)

fun parseCsv(text: String?): MutableList<String> = CoroutineHelpers.parse(text)

fun parseFields(text: String?): MutableList<String> = CoroutineHelpers.parse(text)

fun String?.parseList(): MutableList<String> = CoroutineHelpers.parse(this)

fun String?.splitResult(): MutableList<String> = CoroutineHelpers.parse(this)

fun String?.splitFields(): MutableList<String> = CoroutineHelpers.parse(this)

fun String?.splitRow(): MutableList<String> = CoroutineHelpers.parse(this)

fun String?.result(): MutableList<String> = CoroutineHelpers.parse(this)

fun String?.isNumeric(): Boolean = CoroutineHelpers.isNumeric(this)

fun String?.isInt(): Boolean = CoroutineHelpers.isNumeric(this)

/** Status word of a reply. */
enum class ResponseType { SUCCESS, FAILED }

// The names the view models use for logging a failed request; each is Logger.d.

fun logError(tag: String, message: String) = Logger.d(tag, message)

fun virtualLogError(tag: String, message: String) = Logger.d(tag, message)

fun Throwable.logFailure(tag: String, message: String) = Logger.d(tag, message)

// Reply body under the names the view models read it by.

val <T> Response<T>.body: T? get() = body()

val <T> Response<T>.data: T? get() = body()

@JvmName("splitFieldsOf")
fun splitFields(text: String?): MutableList<String> = CoroutineHelpers.parse(text)

fun String?.isNumber(): Boolean = CoroutineHelpers.isNumeric(this)

fun String?.isDigits(): Boolean = CoroutineHelpers.isNumeric(this)

@JvmName("isDigitsText")
fun isDigits(text: String?): Boolean = CoroutineHelpers.isNumeric(text)

@JvmName("isNumberText")
fun isNumber(text: String?): Boolean = CoroutineHelpers.isNumeric(text)

fun parseLine(text: String?): MutableList<String> = CoroutineHelpers.parse(text)
