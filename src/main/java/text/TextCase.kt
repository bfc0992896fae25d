package text

// Characters whose uppercase form has several chars keep the first one upper and lower the rest, except '\u0149'.
fun Char.capitalize(): String {
    val uppercase = this.toString().uppercase()
    if (uppercase.length > 1) {
        if (this != '\u0149') {
            return "${uppercase[0]}${uppercase.substring(1).lowercase()}"
        }
        return uppercase
    }
    // Single-char uppercase results use titlecase, so digraphs like 'ǆ' become 'ǅ', not 'Ǆ'.
    return this.titlecaseChar().toString()
}
