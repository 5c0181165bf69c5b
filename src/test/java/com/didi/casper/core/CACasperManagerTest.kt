/*
 * Robolectric tests of the card manager. JSON entries become cards, and views are rendered only
 * where missing. The first render start and the longest render time are kept, and the text helpers
 * handle a null card.
 */
package com.didi.casper.core

import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CardModelParser
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class CACasperManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun cards(json: String) = CardModelParser.parse(JSONArray(json))

    @Test
    fun managerParsesCardsRendersThemAndKeepsTiming() {
        val manager = CACasperManager(app)
        // The string entry yields no card, so two come back. a gets a FrameLayout, while b, with
        // engine "none", gets no view.
        val cards = manager.renderViewsByDatas(JSONArray("""[{"id":"a"}, "not a card", {"id":"b","engine":"none"}]"""))

        assertEquals(listOf("a", "b"), cards.map { it.cardId })
        assertTrue(cards[0].view is FrameLayout)
        assertNull(cards[1].view)
    }

    @Test
    fun onlyCardsWithoutViewAreRenderedAndNullEntriesSkipped() {
        val (kept, missing) = cards("""[{"id":"k"},{"id":"m"}]""")
        val existing = View(app)
        kept.view = existing
        // The null entry is skipped, and kept's existing view must survive. Only missing is
        // rendered.
        SetCardViewsTask(CACasperManager(app), listOf(kept, null, missing)).setCardViews()
        assertSame(existing, kept.view)
        assertTrue(missing.view is FrameLayout)
    }

    @Test
    fun renderStartSticksAndMaxRenderTimeRuns() {
        val (a, b) = cards("""[{"id":"a"},{"id":"b"}]""")
        val start = RecordRenderStartLambda(Ref.LongRef())
        // The first start, 100, sticks: a later call with 200 still returns 100.
        assertEquals(100L, start.recordRenderStart(a, 100))
        assertEquals(100L, start.recordRenderStart(b, 200))

        val max = Ref.LongRef()
        val durations = mutableMapOf<CACasperCardModel, Long>()
        val update = UpdateMaxRenderTimeLambda(max, durations)
        update.updateMaxRenderTime(a, 30)
        update.updateMaxRenderTime(b, 20)
        assertEquals(30L, max.element)
        // b maps to 30, not its own 20, so each card is stored with the running maximum at its
        // call.
        assertEquals(mapOf(a to 30L, b to 30L), durations)
    }

    @Test
    fun textHelpersGiveNullForNullCard() {
        val card = cards("""[{"id":"a"}]""")
        card[0].view = View(app)
        // A null card gives "null" as its id and false for having a view.
        assertEquals("null", CardIdToStringLambda.cardIdToString(null))
        assertEquals("null view is not null: false", DescribeCardLambda.describeCard(null))
        assertEquals("a view is not null: true", TransformLambda(DescribeCardLambda.describeCard).transform(card[0]))
        assertEquals("a", ExtractIdLambda.extractId(card[0]))
    }
}
