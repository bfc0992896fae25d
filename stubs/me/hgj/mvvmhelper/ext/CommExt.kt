// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.appContext

val gson: Gson by lazy { Gson() }

fun Any?.toJsonStr(): String = gson.toJson(this)

fun getColorExt(color: Int): Int = ContextCompat.getColor(appContext, color)

fun getStringExt(id: Int): String = appContext.getString(id)

fun Int.dp2px(): Int = (this * appContext.resources.displayMetrics.density + 0.5f).toInt()

fun toast(message: String) {
    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
}

fun Activity.toStartActivity(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}

/** The view model class that [obj]'s class names as a type argument of its generic superclass. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var type = obj.javaClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            type.actualTypeArguments.filterIsInstance<Class<*>>()
                .firstOrNull { BaseViewModel::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<VM> }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    // With no view model type found, this stub gives BaseViewModel; the kit's version throws.
    return BaseViewModel::class.java as Class<VM>
}
