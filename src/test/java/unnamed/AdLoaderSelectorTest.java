/*
 * Robolectric tests exercise ad loader selection over four pools per position (cache, strategy,
 * gate, sdk). The pools hold AdLoader stubs whose start() only records their id in the shared
 * started list, so a test can see which loader the selector started. The TestName rule gives every
 * test its own position key, and position() registers a PositionConfigBean under it that opens or
 * closes the cache, strategy and gate pools. SdkSourceConfig opens the sdk pool globally and is
 * switched off after each test. Further tests cover candidate listing, AdSourceInfo state, AdData
 * extras and parsing a bidding reply.
 */
package unnamed;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderSelectorTest {
    @Rule
    public final TestName name = new TestName();
    /**
     * The stub loaders' start() fills this in call order; JUnit makes a new instance for each test
     * method, so every test starts with an empty list.
     */
    private final List<String> started = new ArrayList<>();

    @After
    public void tearDown() {
        // SdkSourceConfig is static state, so leaving it enabled would open the sdk pool in later
        // tests.
        SdkSourceConfig.setEnabled(false);
    }

    private AdLoader loader(String id, double ecpm) {
        // The anonymous subclass overrides start() so that no real ad is requested; the ecpm given
        // here is the value the selector compares.
        AdLoader loader = new AdLoader(id, ecpm) {
            @Override
            public void start() {
                started.add(id);
            }
        };
        loader.setAdId(id);
        return loader;
    }

    // A position (named after the test) with the given pools open.
    private PositionConfigBean position(boolean cache, boolean strategy, boolean gate) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setEnableCache(cache);
        bean.setEnableStrategy(strategy);
        bean.setEnableGate(gate);
        // Keyed by the test method name, so the pools and configs of one test never share a
        // position with another test.
        PositionConfigManager.putBean(name.getMethodName(), bean);
        return bean;
    }

    private AdLoader select(AdLoader current, boolean async, boolean skipStart) {
        String pos = name.getMethodName();
        return AdLoaderSelector.selectBestLoader(pos, new XYAdHandler(pos), current, async, skipStart);
    }

    @Test
    public void selectBestLoaderStartsTheHighestEcpmOfTheOpenPools() {
        String pos = name.getMethodName();
        position(true, true, true);
        SdkSourceConfig.setEnabled(true);
        // With every pool empty the selector returns null and starts nothing.
        assertNull(AdLoaderSelector.selectLoader(pos, new XYAdHandler(pos), null, false));
        AdLoaderPools.cachePool().add(pos, loader("cache", 3));
        AdLoaderPools.strategyPool().add(pos, loader("strategy", 5));
        AdLoaderPools.gatePool().add(pos, loader("gate", 4));
        AdLoaderPools.sdkPool().add(pos, loader("sdk", 7));
        AdLoader unready = loader("unready", 9);
        unready.setReady(false);
        // The unready loader has the top ecpm of 9 yet must be passed over, so the pick is sdk at
        // 7, ahead of strategy 5, gate 4, cache 3 and the current loader at 2.
        AdLoaderPools.sdkPool().add(pos, unready);
        AdLoader best = AdLoaderSelector.selectLoader(pos, new XYAdHandler(pos), loader("current", 2), false);
        assertEquals("sdk", best.getLoaderId());
        // Only the winner is started.
        assertEquals(Arrays.asList("sdk"), started);
    }

    @Test
    public void selectBestLoaderBranches() {
        String pos = name.getMethodName();
        PositionConfigBean bean = position(true, true, false);
        AdLoader first = loader("first", 5);
        AdLoaderPools.cachePool().add(pos, first);
        AdLoaderPools.strategyPool().add(pos, loader("second", 5));
        AdLoaderPools.gatePool().add(pos, loader("gate", 8));
        AdLoaderPools.sdkPool().add(pos, loader("sdk", 9));
        // With skipStart the winner comes back unstarted; first and second tie at 5 and the cache
        // loader is chosen, while gate (closed in the config) and sdk (disabled) are not
        // considered despite their higher prices.
        assertSame(first, select(null, false, true));
        assertTrue(started.isEmpty());
        // A current loader that is the best itself, or that costs the same or more, gives null,
        // meaning no switch.
        assertNull(select(first, false, false));
        assertNull(select(loader("dearer", 6), false, false));
        assertNull(select(loader("samePrice", 5), false, false));
        AdLoader highPriority = loader("highPriority", 5);
        highPriority.setHighPriority(true);
        // A high-priority current loader at the same price does not block the switch, so first is
        // returned and started.
        assertSame(first, select(highPriority, false, false));
        AdLoader unready = loader("unready", 6);
        unready.setReady(false);
        // An unready current loader at 6 blocks the switch in the synchronous call but not when
        // async is true.
        assertNull(select(unready, false, false));
        assertSame(first, select(unready, true, false));
        // first was started twice, once for the high-priority case and once for the async case;
        // calls with skipStart add nothing.
        assertEquals(Arrays.asList("first", "first"), started);
        bean.setEnableCache(false);
        // With the cache pool closed, the strategy loader second is the best open one.
        assertEquals("second", select(null, false, true).getLoaderId());
        SdkSourceConfig.setEnabled(true);
        // Enabling the sdk source opens the sdk pool, whose 9 beats the rest.
        assertEquals("sdk", select(null, false, true).getLoaderId());
    }

    @Test
    public void selectLoadersGivesTheLoaderToUseAndTheNextBest() {
        String pos = name.getMethodName();
        position(true, true, false);
        AdLoaderPools.cachePool().add(pos, loader("a", 5));
        AdLoaderPools.cachePool().add(pos, loader("b", 3));
        AdLoaderPools.strategyPool().add(pos, loader("c", 4));
        // The cache pool holds a at 5 and b at 3 and the strategy pool holds c at 4; the current
        // loader at 4.5 falls between a and c.
        AdLoader[] pair = AdLoaderSelector.selectLoaders(pos, new XYAdHandler(pos), loader("current", 4.5), false, false);
        assertEquals("a", pair[0].getLoaderId());
        // The second slot is the next best after the chosen loader, here the current one at 4.5,
        // ahead of c at 4 and b at 3; only the first slot is started.
        assertEquals("current", pair[1].getLoaderId());
        assertEquals(Arrays.asList("a"), started);
    }

    @Test
    public void collectCandidatesListsTheOpenPoolsBestFirst() {
        String pos = name.getMethodName();
        // The cache pool is searched under the V position id set on the config, while the strategy
        // and gate pools are searched under key 61, the number passed to collectCandidates.
        position(true, true, false).setVAdPosId(pos + "V");
        AdLoader bidding = loader("bidding", 2);
        bidding.setReady(false);
        bidding.setBidding(true);
        AdLoaderPools.cachePool().add(pos + "V", bidding);
        AdLoader low = loader("low", 8);
        low.setPriority(2);
        AdLoaderPools.strategyPool().add("61", low);
        AdLoader high = loader("high", 8);
        high.setPriority(1);
        AdLoaderPools.strategyPool().add("61", high);
        AdLoaderPools.gatePool().add("61", loader("gate", 9));
        List<String> got = new ArrayList<>();
        for (AdSourceInfo info : AdLoaderSelector.collectCandidates(pos, 61)) {
            got.add(info.adId + info.state);
        }
        // Each entry is adId followed by state: the strategy loaders tie at 8 and priority 1 comes
        // before 2, both in state 1; the unready bidding loader follows at price 2 in state 2; the
        // gate loader is absent because its pool is closed.
        assertEquals(Arrays.asList("high1", "low1", "bidding2"), got);
    }

    @Test
    public void adSourceInfoTakesTheLoaderStateOrTheConfig() {
        AdLoader loader = loader("l", 1);
        loader.setBidding(true);
        // Readiness is checked first, then bidding, then cached; a loader with none of these is
        // idle.
        assertTrue(new AdSourceInfo(loader).isReady());
        loader.setReady(false);
        loader.setCached(true);
        assertTrue(new AdSourceInfo(loader).isBidding());
        loader.setBidding(false);
        assertTrue(new AdSourceInfo(loader).isCached());
        loader.setCached(false);
        assertTrue(new AdSourceInfo(loader).isIdle());
        // This constructor takes state and priority directly from its arguments rather than from a
        // loader.
        AdSourceInfo info = new AdSourceInfo(new AdConfig("id", "src", 1.5), AdSourceInfo.STATE_CACHED, 3);
        assertEquals("id src 1.5 3 true", info.adId + " " + info.sourceName + " " + info.price + " " + info.priority + " " + info.isCached());
    }

    @Test
    public void adDataMergesMarksAndClearsExtras() throws Exception {
        AdData data = new AdData();
        JSONObject first = new JSONObject("{\"a\":1,\"b\":2}");
        // The first merged object becomes the stored extras and later merges write into it, so b
        // becomes 3 and the caller's own object changes.
        data.mergeExtras(first);
        data.mergeExtras(new JSONObject("{\"b\":3,\"c\":4}"));
        data.markExtrasFlag();
        assertSame(first, data.getExtras());
        assertEquals("{\"a\":1,\"b\":3,\"c\":4,\"\":true}", first.toString());
        data.clearExtras();
        assertNull(data.getExtras());
        // After clearExtras, marking creates a new extras object that holds only the boolean flag.
        data.markExtrasFlag();
        assertTrue(data.getExtras().getBoolean(""));
    }

    @Test
    public void adResponseReadsABiddingReply() {
        // The nested ksOriginResponse fields and the adBids list are bound by name; ecpm arrives
        // as a JSON string.
        AdResponse r = JSON.parseObject("{\"requestId\":\"r1\",\"ksOriginResponse\":{\"llsid\":\"7\","
                + "\"adBids\":[{\"ecpm\":\"120\",\"creativeId\":\"c9\"}]}}", AdResponse.class);
        assertEquals("r1 7 120 c9", r.requestId + " " + r.ksOriginResponse.llsid + " "
                + r.ksOriginResponse.adBids.get(0).ecpm + " " + r.ksOriginResponse.adBids.get(0).creativeId);
    }
}
