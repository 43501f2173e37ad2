package app.ui

import java.util.Calendar

/**
 * Age in whole years today for a birthday written "yyyy-MM-dd"; 0 when the text is not in that
 * form, so callers showing an age only when it is above 0 show nothing then.
 */
fun ageFromBirthday(birthday: String): Int {
    val parts = birthday.split("-")
    if (parts.size != 3) return 0
    val year = parts[0].toIntOrNull() ?: return 0
    val month = parts[1].toIntOrNull() ?: return 0
    val day = parts[2].toIntOrNull() ?: return 0
    val today = Calendar.getInstance()
    var age = today.get(Calendar.YEAR) - year
    val thisMonth = today.get(Calendar.MONTH) + 1
    if (thisMonth < month || (thisMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) age--
    return if (age < 0) 0 else age
}
