/*
 * Checks that a bundle lookup for a country locale (Brazilian Portuguese, and Traditional Chinese
 * as zh_TW) falls back through ResourceBundle's candidate chain to the language bundle, and that
 * the bundle gives its text for message IVJC0864.
 */
package com.ibm.ivj.eab.command;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class CommandResourceBundleTest
{
    private static final String BASE_NAME = "com.ibm.ivj.eab.command.CommandResourceBundle";

    @Test
    public void countryLocalesFindTheirLanguageBundle()
    {
        ResourceBundle pt = ResourceBundle.getBundle(BASE_NAME, new Locale("pt", "BR"));
        assertEquals("IVJC0864: Comunica\u00e7\u00e3o n\u00e3o fornecida", pt.getString("IVJC0864__Communication_no"));

        ResourceBundle zh = ResourceBundle.getBundle(BASE_NAME, Locale.TRADITIONAL_CHINESE);
        assertEquals("IVJC0864\uff1a\u672a\u63d0\u4f9b\u901a\u4fe1", zh.getString("IVJC0864__Communication_no"));
    }
}
