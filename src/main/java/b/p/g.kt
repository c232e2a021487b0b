@file:JvmName("g")

package b.p

import android.os.Bundle

import androidx.collection.ArrayMap as a_2
import kotlin.reflect.KClass as b_2
import androidx.navigation.NavArgs as e

import java.lang.reflect.Method

/**
 * One-element array whose only entry is the Bundle class.
 */
@JvmField
val a = arrayOf(Bundle::class.java)

@JvmField
val b = a_2<b_2<out e>, Method>()
