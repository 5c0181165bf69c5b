/*
 * Pins down the string helpers. HtmlTextHelper turns brace-marked text into coloured, bold or
 * small HTML and splits text around braces. ColorTextHelper colours whole text, and UrlBuilder
 * appends query parameters.
 */
package com.didi.sdk.business.core.home.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class TextHelpersTest {

    @Test
    public void coloredHtmlUsesTheConfiguredColour() {
        // Each {…} pair becomes a font tag in the default colour, a newline becomes <br>, and null
        // stays null.
        assertEquals("Pay <font color='#46648C'>12</font>", HtmlTextHelper.toColoredHtml("Pay {12}"));
        assertEquals("a<font color='#46648C'>b</font><br>c", HtmlTextHelper.toColoredHtml("a{b}\nc"));
        assertNull(HtmlTextHelper.toColoredHtml(null));
    }

    @Test
    public void htmlIsParsedWithColourAndOptionalBold() {
        Spanned plain = (Spanned) HtmlTextHelper.toDefaultHtml("Pay {12}", false);
        assertEquals("Pay 12", plain.toString());
        ForegroundColorSpan[] colours = plain.getSpans(0, plain.length(), ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals(0xFF46648C, colours[0].getForegroundColor());
        // The braces are gone from the parsed text, so the span starts at 4, right after "Pay ".
        assertEquals(4, plain.getSpanStart(colours[0]));

        Spanned strong = (Spanned) HtmlTextHelper.toHtml("{7}", "#FF0000", true);
        StyleSpan[] styles = strong.getSpans(0, strong.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, styles[0].getStyle());
        // Blank input comes back as a plain String equal to it, not as a parsed Spanned.
        assertEquals(" ", HtmlTextHelper.toHtml(" ", "#FF0000"));
    }

    @Test
    public void boldHtmlTurnsBracesIntoSmallText() {
        // Text outside the braces is bold, and text inside is wrapped in small three times; the
        // literal "null" is returned as it is.
        assertEquals("<b>A</b><small><small><small>b</small></small></small><b>C</b>",
                HtmlTextHelper.toBoldHtml("A{b}C"));
        assertEquals("null", HtmlTextHelper.toBoldHtml("null"));
    }

    @Test
    public void splitAroundBraces() {
        assertArrayEquals(new String[]{"ab", "cd"}, HtmlTextHelper.splitAroundBraces("ab{cd}ef"));
        // Text after } is dropped. Without a {…} pair, reversed braces included, the cut falls
        // after the second character; one character gives a null second part, and the empty string
        // gives null.
        assertArrayEquals("no pair: cut after two", new String[]{"ab", "cdef"}, HtmlTextHelper.splitAroundBraces("abcdef"));
        assertArrayEquals("reversed braces", new String[]{"a}", "{b"}, HtmlTextHelper.splitAroundBraces("a}{b"));
        assertArrayEquals(new String[]{"a", null}, HtmlTextHelper.splitAroundBraces("a"));
        assertNull(HtmlTextHelper.splitAroundBraces(""));
    }

    @Test
    public void emptyAndEqualText() {
        assertTrue(HtmlTextHelper.isEmptyText(null));
        assertTrue(HtmlTextHelper.isEmptyText("  "));
        assertTrue(HtmlTextHelper.isEmptyText("null"));
        // Only the exact text "null" counts as empty, not " null ", while all-blank text does.
        assertFalse(HtmlTextHelper.isEmptyText(" null "));
        assertTrue(HtmlTextHelper.isEqualText(null, null));
        assertFalse(HtmlTextHelper.isEqualText(null, "a"));
        assertFalse(HtmlTextHelper.isEqualText("a", null));
        // Text is compared by content and null-safely: two nulls are equal, a single null is not.
        assertTrue(HtmlTextHelper.isEqualText("a", new String("a")));
    }

    @Test
    public void defaultColorTextSpansTheWholeText() {
        Spanned text = (Spanned) ColorTextHelper.toDefaultColorText("进行中");
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(0xFF46648C, spans[0].getForegroundColor());
        // The span ends at 3, the length of the three-character text, so it covers all of it.
        assertEquals(3, text.getSpanEnd(spans[0]));
    }

    @Test
    public void urlBuilderAddsSeparatorsAndEncodesValues() {
        // The first param adds ? and later ones add &; true encodes the space as %20, and the
        // empty key and the null value are skipped.
        assertEquals("http://h/p?a=b%20c&x=1", new UrlBuilder("http://h/p")
                .appendParam("a", "b c", true).appendParam("x", "1").appendParam("", "z").appendParam("y", null)
                .getUrl());
        assertEquals("unencoded value kept", "http://h/p?q=1&k=a+b", new UrlBuilder("http://h/p?q=1")
                .appendParam("k", "a+b").getUrl());
        // A URL that already ends in ? or & gets no extra separator, and encoding turns + into
        // %2B.
        assertEquals("http://h/p?k=1%2B2", new UrlBuilder("http://h/p?").appendParam("k", "1+2", true).getUrl());
        assertEquals("http://h/p?a=1&k=v", new UrlBuilder("http://h/p?a=1&").appendParam("k", "v").getUrl());
    }
}
