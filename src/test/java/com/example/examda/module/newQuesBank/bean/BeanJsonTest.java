package com.example.examda.module.newQuesBank.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * fromJson of the question-bank beans, through real JSON text.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanJsonTest {

	// Chapter: the subtree keeps array order; a leaf (childList absent or empty) has a null list.
	@Test
	public void chapterTreeHasNullListsAtLeaves() throws Exception {
		Chapter root = Chapter.fromJson(new JSONObject("{\"chapterId\":\"1\",\"examCount\":4,\"childList\":["
				+ "{\"chapterId\":\"1.1\",\"childList\":[]},"
				+ "{\"chapterId\":\"1.2\",\"childList\":[{\"chapterId\":\"1.2.1\"}]}]}"));
		assertEquals(4, root.getExamCount());
		List children = root.getChildList();
		assertEquals(2, children.size());
		Chapter empty = (Chapter) children.get(0);
		assertEquals("1.1", empty.getChapterId());
		assertNull(empty.getChildList());
		assertEquals(0, empty.getExamCount());
		Chapter leaf = (Chapter) ((Chapter) children.get(1)).getChildList().get(0);
		assertEquals("1.2.1", leaf.getChapterId());
		assertNull(leaf.getChildList());
	}

	// Comment: replies nest to any depth in order, a reply-less comment has an empty list, counts
	// default to 0, texts to "", and isDigg stays text.
	@Test
	public void commentRepliesFormATree() throws Exception {
		Comment comment = Comment.fromJson(new JSONObject("{\"id\":\"c\",\"isDigg\":1,\"replyList\":["
				+ "{\"id\":\"r1\",\"replyList\":[{\"id\":\"r1a\"}]},{\"id\":\"r2\"}]}"));
		assertEquals("1", comment.getIsDigg());
		assertEquals(0, comment.getDiggCount());
		assertEquals("", comment.getNickName());
		List replies = comment.getReplyList();
		assertEquals(2, replies.size());
		Comment first = (Comment) replies.get(0);
		assertEquals("r1", first.getId());
		assertEquals("r1a", ((Comment) first.getReplyList().get(0)).getId());
		Comment second = (Comment) replies.get(1);
		assertEquals("r2", second.getId());
		assertTrue(second.getReplyList().isEmpty());
	}

	// KnowledgeChapter.studyStatus for each branch: 1 (none done; a missing knowledgeId is not
	// "0"), 1 (all done with errors), 2 (all done, no errors), 0 (part done), -1 (knowledgeId "0"),
	// and -1 for the root, whose problemCount is missing. Leaves get an empty list.
	@Test
	public void knowledgeChapterStudyStatusPerChild() throws Exception {
		KnowledgeChapter root = KnowledgeChapter.fromJson(new JSONObject("{\"childList\":["
				+ "{\"problemCount\":10},"
				+ "{\"knowledgeId\":\"k\",\"problemCount\":10,\"finishProblemCount\":10,\"errorProblemCount\":2},"
				+ "{\"knowledgeId\":\"k\",\"problemCount\":10,\"finishProblemCount\":10},"
				+ "{\"knowledgeId\":\"k\",\"problemCount\":10,\"finishProblemCount\":4},"
				+ "{\"knowledgeId\":\"0\",\"problemCount\":10}]}"));
		assertEquals(-1, root.getStudyStatus());
		int[] expected = {1, 1, 2, 0, -1};
		List children = root.getChildList();
		assertEquals(expected.length, children.size());
		for (int i = 0; i < expected.length; i++) {
			KnowledgeChapter child = (KnowledgeChapter) children.get(i);
			assertEquals("child " + i, expected[i], child.getStudyStatus());
			assertTrue(child.getChildList().isEmpty());
		}
	}

	// ExamStat keeps everything as text (numbers, booleans, JSON null as "null"); PurchaseRecord
	// clears a JSON null or the text "null" to "" in its checked fields, but not in productId.
	@Test
	public void textFieldsAndJsonNull() throws Exception {
		ExamStat stat = ExamStat.fromJson(new JSONObject(
				"{\"examCount\":85,\"rightExamCount\":85.5,\"completedTf\":true,\"title\":null}"));
		assertEquals("85", stat.getExamCount());
		assertEquals("85.5", stat.getRightExamCount());
		assertEquals("true", stat.getCompletedTf());
		assertEquals("null", stat.getTitle());
		assertEquals("", stat.getAddTime());

		PurchaseRecord record = PurchaseRecord.fromJson(new JSONObject("{\"buyDate\":null,"
				+ "\"userName\":\"null\",\"productId\":null,\"expiresDate\":\"2025-01-01\"}"));
		assertEquals("", record.getBuyDate());
		assertEquals("", record.getUserName());
		assertEquals("", record.getTrueName());
		assertEquals("null", record.getProductId());
		assertEquals("", record.getProtocolId());
		assertEquals("2025-01-01", record.getExpiresDate());
	}

	// ProductResult: products in order, a missing or non-numeric price is NaN, and a missing
	// "returnProductList" still gives an empty list.
	@Test
	public void productResultListAndNaNPrices() throws Exception {
		ProductResult result = ProductResult.fromJson(new JSONObject("{\"vipAboutImgUrl\":\"u\","
				+ "\"returnProductList\":[{\"productId\":\"p1\",\"price\":12.5,\"isPackage\":1},"
				+ "{\"productId\":\"p2\",\"price\":\"n/a\"}]}"));
		assertEquals("u", result.getVipAboutImgUrl());
		List products = result.getProductList();
		assertEquals(2, products.size());
		Product first = (Product) products.get(0);
		assertEquals("p1", first.getProductId());
		assertEquals(12.5, first.getPrice(), 0);
		assertTrue(Double.isNaN(first.getOldPrice()));
		assertEquals(1, first.getIsPackage());
		assertEquals("", first.getProtocolId());
		assertTrue(Double.isNaN(((Product) products.get(1)).getPrice()));

		ProductResult none = ProductResult.fromJson(new JSONObject("{}"));
		assertTrue(none.getProductList().isEmpty());
		assertEquals("", none.getVipAboutImgUrl());
	}

	// Separate id keys are never filled from each other; absent int flags are 0.
	@Test
	public void idKeysStayApart() throws Exception {
		PaperInfo paper = PaperInfo.fromJson(new JSONObject("{\"id\":\"x\",\"paperName\":\"P\"}"));
		assertEquals("", paper.getPaperId());
		assertEquals("P", paper.getPaperName());
		assertEquals(0, paper.getProblemCount());

		ClassItem item = ClassItem.fromJson(new JSONObject(
				"{\"id\":\"x\",\"classId\":\"y\",\"classChildId\":\"z\",\"isZhenTi\":1}"));
		assertEquals("z", item.getClassChildId());
		assertEquals(0, item.getIsYaTi());
		assertEquals(1, item.getIsZhenTi());
	}
}
