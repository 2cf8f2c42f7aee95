/*
 * Provides top-level helpers, callable from Java as static methods of AppUtils, for string
 * concatenation, EditText text and cursor handling, multipart form parts, preference writes and
 * logging through several loggers. Each function works on its own, and they share no state. Null
 * inputs to the concatenating helpers appear as the text "null".
 */
@file:JvmName("AppUtils")

package app.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.EditText
import util.ListUtils
import app.toast.Logger2
import cn.jiguang.an.a
import cn.jpush.android.helper.Logger
import com.alibaba.fastjson.parser.JSONScanner
import com.garretro.hm.hmyouzhu.model.CityListEntity
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * build() includes every part added to the builder so far, so calling this repeatedly on one
 * builder returns a growing list.
 */
fun File.addFilePart(builder: MultipartBody.Builder, name: String, requestBody: RequestBody): List<MultipartBody.Part> {
    builder.addFormDataPart(name, this.name, requestBody)
    val multipartBody = builder.build()
    return multipartBody.parts()
}

fun JSONScanner.charAtOffset(number: Int, offset: Int, offset2: Int): Char{
    // The index read is the sum of all three arguments, e.g. (10, 2, 1) reads the char at 13.
    return charAt(number+offset+offset2)
}

// Trims like java.lang.String.trim(): every char up to ' ' counts as blank
fun EditText.getInputText() = text.toString().trim { it <= ' ' }

fun String?.getInputNum(num: Int, str2: String?, num2: Int): String{
    // A null receiver or null str2 renders as "null", e.g. null.getInputNum(1, "a", 2) gives
    // "null1a2".
    return "$this$num" + str2 + num2
}

fun String?.getInput(str2: String?, str3: String?): String{
    return this + str2 + str3
}

fun StringBuilder.getInputValue2(str1: String?, str2: String?): String{
    // This appends to the caller's builder, so the returned string also holds whatever the builder
    // already contained.
    append(str1)
    append(str2)
    return toString()
}

fun StringBuilder.getInputValue3(str1: String?, str2: String?,str3: String?): String{
    append(str1)
    append(str2)
    append(str3)
    return toString()
}

fun String?.getInputBuilder(str2: String?, str3: String?): StringBuilder{
    return StringBuilder().append(this).append(str2).append(str3)
}

fun CityListEntity.put(list: ArrayList<Any?>): ArrayList<Any?>{
    list.add(city)
    // The city goes into the list passed in, but the returned list is a new empty one.
    return arrayListOf()
}

fun getInputValue(x: Any?): Ref.ObjectRef<Any?>{
    ListUtils.checkResult(x)
    // The returned ref is fresh and holds null, unrelated to x.
    return Ref.ObjectRef()
}

fun SharedPreferences.getInputEdit(key: String?, data: String?){
    // apply() stores the value in memory at once and writes it to disk in the background.
    edit().putString(key, data).apply()
}

fun EditText.setFalt(){
    // Selecting at the text length places the cursor after the last character.
    setSelection(text.length)
}

fun getInputError(key: String?, data: String?){
    Logger2.logError("$key$data")
}

fun getInputD(msg: String?, num: Int, tag: String?){
    Log.d(tag, "$msg$num")
}

fun getInputW(msg: String?, t: Throwable?, tag: String?){
    Logger.w(tag, "$msg$t")
}

fun getInputMessageD(t: Throwable, builder: StringBuilder, tag: String?){
    builder.append(t.message)
    a.d(tag, builder.toString())
}

fun getTrimmedText(editText: EditText): String = editText.getInputText()

fun moveCursorToEnd(editText: EditText) = editText.setFalt()

fun logMessage(message: String?, value: String?) {
    Log.d("TAG", "$message$value")
}

fun logError(t: Throwable, builder: StringBuilder, tag: String?) = getInputMessageD(t, builder, tag)

/** prefix + value + suffix in a builder the caller appends to, e.g. ("¥", 12.5, "/") then the unit. */
fun newStringBuilder(prefix: String?, value: Any?, suffix: String?): StringBuilder =
    StringBuilder().append(prefix).append(value).append(suffix)

fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
