/*
 * Calls CommonHttp's shop operations directly and checks which LocalOprType each one posts through
 * EventBus. The test registers itself as a subscriber, keeps each event's message in arrival
 * order, and expect waits for one and takes the oldest. Order and cart state are read back from
 * backend.server().
 */
package com.belnevio.kuaishou.http;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.Constants.LocalOprType;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.CartData;
import com.belnevio.kuaishou.ui.model.ProductData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** CommonHttp's shop calls through the stand-in server: each posts its own event, or ERROR when refused. */
@RunWith(RobolectricTestRunner.class)
public class CommonHttpShopTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Because expect removes the head of this list, every call needs exactly one matching expect
     * in the same order; an unmatched event would make later expects see the wrong type.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void listen() {
        // Registered before each test and unregistered after it, so an instance from an earlier
        // test stops receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ObjectEvent event) {
        // Only the event's message, the operation type, is kept.
        events.add(event.getMsg());
    }

    private void expect(LocalOprType type) throws Exception {
        Screens.waitUntil(() -> !events.isEmpty());
        assertEquals(type, events.remove(0));
    }

    @Test
    public void collectCartAndCouponCalls() throws Exception {
        backend.login("13800000002");
        CommonHttp.collect("101", "1");
        expect(LocalOprType.COLLECT);
        CommonHttp.unCollect("101");
        expect(LocalOprType.UNCOLLECT);
        ProductData product = new ProductData();
        product.setName("运动水杯");
        product.setNum(1);
        CommonHttp.addToCart(Collections.singletonList(product));
        expect(LocalOprType.ADDCART);
        CommonHttp.getCoupon("c1");
        expect(LocalOprType.GETCOUPON);
        // Claiming coupon c1 a second time is refused, which posts ERROR.
        CommonHttp.getCoupon("c1");
        expect(LocalOprType.ERROR);

        // Switches account for the cart calls: k1 is edited, then deleted, and editing the deleted
        // k1 is refused with ERROR.
        backend.login("13800000001");
        CartData item = new CartData();
        item.setId("k1");
        item.setNum(2);
        CommonHttp.editCart(Collections.singletonList(item));
        expect(LocalOprType.EDITCART);
        CommonHttp.delCart("k1");
        expect(LocalOprType.DELCART);
        CommonHttp.editCart(Collections.singletonList(item));
        expect(LocalOprType.ERROR);
    }

    @Test
    public void orderCallsFollowTheOrdersStatus() throws Exception {
        backend.login("13800000001");
        // Cancelling o2 sets its status to 7, and cancelling o1 is refused; delBackApply on o3
        // leaves status 3, and sureOrder then moves it to 4.
        CommonHttp.cancleOrder("o2");
        expect(LocalOprType.CANCLEORDER);
        assertEquals(7, backend.server().orderStatus("o2"));
        CommonHttp.cancleOrder("o1");
        expect(LocalOprType.ERROR);
        CommonHttp.delBackApply("o3");
        expect(LocalOprType.DELBACKAPPLY);
        assertEquals(3, backend.server().orderStatus("o3"));
        CommonHttp.sureOrder("o3");
        expect(LocalOprType.SUREORDER);
        assertEquals(4, backend.server().orderStatus("o3"));
    }
}
