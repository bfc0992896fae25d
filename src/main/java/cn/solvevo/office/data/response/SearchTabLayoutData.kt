/*
 * Tab entry with a fixed title and a mutable select flag, unselected by default.
 */
package cn.solvevo.office.data.response

class SearchTabLayoutData(
    val title:String,
    var select:Boolean = false
)
