package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This time in milliseconds written with pattern, e.g. 1700000000000L.dateFormat("yyyy") is "2023". */
fun Long.dateFormat(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
