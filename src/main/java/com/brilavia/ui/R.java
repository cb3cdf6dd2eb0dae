package com.brilavia.ui;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int gray = 2130968576;
	}

	public static final class drawable {
		public static final int credit_selector = 2130837504;
		public static final int debit_selector = 2130837505;
		public static final int icon = 2130837506;
		public static final int no_selector = 2130837507;
		public static final int shaixuan01 = 2130837508;
		public static final int shaixuan01_01 = 2130837509;
		public static final int shaixuan02 = 2130837510;
		public static final int shaixuan02_02 = 2130837511;
		public static final int shaixuan03 = 2130837512;
		public static final int shaixuan03_03 = 2130837513;
	}

	public static final class id {
		public static final int amt = 2131099653;
		public static final int bankListViewId = 2131099651;
		public static final int bankNameTextId = 2131099648;
		public static final int creditButtonId = 2131099649;
		public static final int debitButtonId = 2131099650;
		public static final int inputBankNumId = 2131099656;
		public static final int inputBanknameId = 2131099657;
		public static final int orderId = 2131099655;
		public static final int partuserid = 2131099654;
		public static final int qmoneybut = 2131099652;
		public static final int clearButtonId = 2131099658;
		public static final int cardTypeLayoutId = 2131099659;
		public static final int rb_creditId = 2131099660;
		public static final int rb_debitId = 2131099661;
		public static final int rb_noId = 2131099662;
		public static final int query_bind_cards = 2131099663;
		// Ids of the views the module builds in code (layoutNNN_NNN classes), looked up by name:
		// the title bar's (TopLayout), the bound-cards page's (BindCardsLayout) and the card
		// chooser's (ChooseCardLayout).
		public static final int cancel_button_id = 150000;
		public static final int cancel_button_hint_id = 150001;
		public static final int title_text_id = 150002;
		public static final int TV_TITLE_LEFT = 150000;
		public static final int TV_TITLE_MIDDLE_2 = 150001;
		public static final int TV_TITLE_MIDDLE_3 = 150002;
		public static final int scrollview = 100001;
		public static final int cardlist_container = 100002;
		public static final int return_button_id = 100003;
		public static final int next_button_id = 100004;
		public static final int empty_view = 100006;
		public static final int TV_CHOOSECARD_CREDIT = 130002;
		public static final int TV_CHOOSECARD_DEBIT = 130003;
		public static final int LL_CHOOSECARD_CREDIT_VIEW = 130005;
		public static final int LL_CHOOSECARD_DEBIT_VIEW = 130006;
	}

	public static final class layout {
		public static final int bankname_style = 2130903040;
		public static final int choosebank = 2130903041;
		public static final int main = 2130903042;
	}

	public static final class style {
		public static final int move_button_style = 2131034112;
	}
}
