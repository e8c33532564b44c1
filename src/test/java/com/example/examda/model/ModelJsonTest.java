package com.example.examda.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * fromJson of the order models (Order, Course, Promotion, Coupon), through real JSON text.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {

	// Order reads its keys as spelled ("stateTf", "yhqPirce", "preprice", "isShowInte"...),
	// truncates ints, gives 0 for missing ints, NaN for missing doubles, "null" for a JSON null,
	// and leaves its lists empty when they are absent or not arrays.
	@Test
	public void orderReadsItsKeySpellingsAndDefaults() throws Exception {
		Order order = Order.fromJson(new JSONObject("{\"ordersId\":\"A1\",\"stateTf\":2,"
				+ "\"yhqPirce\":12.9,\"cutPrice\":5,\"preprice\":\"7\",\"isShowInte\":1,"
				+ "\"isUseRedBag\":1,\"isUseInte\":1,\"payMoney\":88.5,\"tel\":null,"
				+ "\"shopList\":\"none\"}"));
		assertEquals("A1", order.getOrdersId());
		assertEquals(2, order.getState());
		assertEquals(12, order.getYhqPrice());
		assertEquals(0, order.getCutPrice());
		assertEquals(7, order.getPrePrice());
		assertEquals(1, order.getIsShowIntegral());
		assertEquals(1, order.getUseRedBag());
		assertEquals(1, order.getUseIntegral());
		assertEquals(0, order.getTypes());
		assertEquals(88.5, order.getPayMoney(), 0);
		assertTrue(Double.isNaN(order.getRedBagPrice()));
		assertTrue(Double.isNaN(order.getDeduction()));
		assertEquals("null", order.getTel());
		assertEquals("", order.getAddress());
		assertTrue(order.getShopList().isEmpty());
		assertTrue(order.getActivityList().isEmpty());
	}

	// "orderMyClassList" entries follow the "shopList" ones in one list (2 + 1 = 3); Course keeps
	// prices as text and reads isMyClass as an int; "huoDongList" gives Promotions read from
	// "pirce" and "default".
	@Test
	public void orderJoinsBothCourseListsAndReadsPromotions() throws Exception {
		Order order = Order.fromJson(new JSONObject("{"
				+ "\"shopList\":[{\"id\":\"c1\",\"goodPrice\":\"99.00\",\"isMyClass\":\"1\"},{\"id\":\"c2\"}],"
				+ "\"orderMyClassList\":[{\"id\":\"m1\",\"isMyClass\":\"yes\"}],"
				+ "\"huoDongList\":[{\"couponId\":\"p1\",\"pirce\":30,\"price\":99,\"default\":1,\"type\":2}]}"));
		List shops = order.getShopList();
		assertEquals(3, shops.size());
		Course first = (Course) shops.get(0);
		assertEquals("99.00", first.getGoodPrice());
		assertEquals(1, first.getIsMyClass());
		assertEquals("", first.getTeacher());
		assertEquals("c2", ((Course) shops.get(1)).getId());
		Course mine = (Course) shops.get(2);
		assertEquals("m1", mine.getId());
		assertEquals(0, mine.getIsMyClass());

		assertEquals(1, order.getActivityList().size());
		Promotion promotion = (Promotion) order.getActivityList().get(0);
		assertEquals("p1", promotion.getCouponId());
		assertEquals(30, promotion.getPrice());
		assertEquals(1, promotion.getIsDefault());
		assertEquals(2, promotion.getType());
	}

	// A list entry that is not a JSON object makes the whole parse throw.
	@Test(expected = ClassCastException.class)
	public void orderListEntryThatIsNotAnObjectThrows() throws Exception {
		Order.fromJson(new JSONObject("{\"ordersId\":\"A1\",\"shopList\":[1]}"));
	}

	// Coupon: every number through optInt, so 9.5 gives 9 and text or a missing key gives 0.
	@Test
	public void couponTruncatesNumbersAndZeroesTheRest() throws Exception {
		Coupon coupon = Coupon.fromJson(new JSONObject(
				"{\"price\":9.5,\"money\":\"abc\",\"expiresDate\":\"2024-01-31\"}"));
		assertEquals(9, coupon.getPrice());
		assertEquals(0, coupon.getMoney());
		assertEquals(0, coupon.getIsUse());
		assertEquals("2024-01-31", coupon.getExpiresDate());
	}
}
