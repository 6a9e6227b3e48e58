/*
 * Gson type token that captures the generic type List<String>.
 */
package com.cc.common.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    StringListTypeToken() {
    }
}
