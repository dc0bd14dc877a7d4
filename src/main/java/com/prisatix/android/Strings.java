/*
 * Holds the app's English and German text table in one instance, created when the class loads, and
 * translate looks text up in it. Short phrases are registered with addText, whose first argument
 * is the English wording that a caller passes to translate and whose second is the German wording.
 * Longer texts use addTranslation with a symbolic key such as UpgradeButtonText, followed by the
 * English text and then the German text. Callers such as the main menu pass either kind of string
 * to translate.
 */
package com.prisatix.android;

public class Strings extends AbstractBasicText {

	/**
	 * Built eagerly at class load, so the whole table exists before the first translate call;
	 * translate reads only this instance.
	 */
	private static Strings instance = new Strings();
	
	/**
	 * Delegates to getText, inherited from AbstractBasicText, on the shared instance; it is called
	 * both with plain English phrases and with symbolic keys.
	 */
	public static String translate(String text) {
		return instance.getText(text);
	}
	
	/**
	 * Registration runs once, in the order written, when the single instance is constructed.
	 */
	protected Strings() {
		// Some entries, such as OK, Navigation and Upgrade, map a word to the identical word in
		// German.
		addText("OK", "OK");
		// Title-case and sentence-case spellings of a phrase are each registered with the same
		// German text, so either spelling a caller uses has its own entry.
		addText("About This Software", "Über diese Software");
		addText("About this software", "Über diese Software");
		addText("About The Contents", "Über die Inhalte");
		addText("About the contents", "Über die Inhalte");
		addText("App not licensed", "App nicht lizensiert");
		addText("Back", "Zurück");
		addText("Background Color", "Hintergrundfarbe");
		addText("Background color", "Hintergrundfarbe");
		addText("Blue", "Blau");
		addText("Brightness", "Helligkeit");
		addText("Buy this app", "Diese App kaufen");
		addText("Cancel", "Abbrechen");
		
		// Messages for voice output setup failures. The English wording is also the lookup text,
		// so changing it here means changing every call site that passes it.
		addText("Could not initialize TextToSpeech.", "Konnte TextToSpeech nicht initialisieren.");
		addText("Could not install TextToSpeech data.", "Konnte TextToSpeech-Daten nicht installieren.");
		addText("Could not check TextToSpeech data.", "Konnte TextToSpeech-Daten nicht überprüfen.");
		addText("Please try to install TextToSpeech data manually.", "Bitte versuchen sie, die TextToSpeech-Daten manuell zu installieren.");
		// The all-caps ERROR and the title-case Error are separate entries, and each keeps
		// matching case in German.
		addText("ERROR", "FEHLER");
		addText("Error", "Fehler");
		addText("Exit", "Beenden");
		addText("Green", "Grün");
		addText("Install FREE edition", "FREE Edition installieren");
		addText("License Agreement", "Lizenzvereinbarung");
		addText("License agreement", "Lizenzvereinbarung");
		addText("Loading Data", "Lade Daten");
		addText("Loading data", "Lade Daten");
		addText("Loading Image", "Lade Bild");
		addText("Loading image", "Lade Bild");
		addText("Loading Index", "Lade Index");
		addText("Loading index", "Lade Index");
		addText("Loading Text", "Lade Text");
		addText("Loading text", "Lade Text");
		addText("Navigation", "Navigation");
		addText("Maybe later", "Vielleicht später");
		addText("Never", "Nie");
		addText("No", "Nein");
		addText("No Internet Access", "Kein Internetzugang");
		// Two upgrade wordings coexist, No Ads (Upgrade) and Remove Ads (Upgrade), each in two
		// capitalizations and each with its own German text.
		addText("No Ads (Upgrade)", "Werbefrei (Upgrade)");
		addText("No ads (upgrade)", "Werbefrei (Upgrade)");
		addText("No, not this time", "Nein, diesmal nicht");
		addText("No, don't ask again", "Nein, nicht mehr nachfragen");
		addText("No, I have already rated it", "Nein, ich habe sie schon bewertet");
		addText("Options", "Optionen");
		addText("Red", "Rot");
		addText("Remove Ads", "Werbung entfernen");
		addText("Remove ads", "Werbung entfernen");
		addText("Remove Ads (Upgrade)", "Werbung aus (Upgrade)");
		addText("Remove ads (upgrade)", "Werbung aus (Upgrade)");
		// Three spellings of the reset label, including the mixed Reset all Settings, share one
		// German text.
		addText("Reset All Settings", "Alle Einstellungen zurücksetzen");
		addText("Reset all Settings", "Alle Einstellungen zurücksetzen");
		addText("Reset all settings", "Alle Einstellungen zurücksetzen");
		addText("Settings", "Einstellungen");
		addText("Text Color", "Textfarbe");
		addText("Text color", "Textfarbe");
		addText("Text Padding", "Text-Randabstand");
		addText("Text padding", "Text-Randabstand");
		addText("Text Size Factor", "Textgrößen-Faktor");
		addText("Text size factor", "Textgrößen-Faktor");
		addText("Thank you for using this app", "Danke für die Nutzung dieser App");
		addText("Upgrade", "Upgrade");
		addText("Voice Output", "Sprachausgabe");
		addText("Voice output", "Sprachausgabe");
		// Voice output available is registered in three casings, including all lower case.
		addText("Voice Output Available", "Sprachausgabe verfügbar");
		addText("Voice output available", "Sprachausgabe verfügbar");
		addText("voice output available", "Sprachausgabe verfügbar");
		addText("Yes", "Ja");
		addText("Yes, I rate it now", "Ja, ich bewerte sie jetzt");

		// From here on, entries use addTranslation: a symbolic key, then the English text, then
		// the German text. Inside each message, a blank line made of two newline characters
		// separates paragraphs.
		addTranslation(
				"AppNotLicensedText", 
				"Either the Android Market reports no valid license for this app or there is no internet access available which makes requesting the license state impossible.\n\nPlease run this app at least once with working internet connection in order to allow requesting and saving the license state.", 
				"Entweder hat Android Market gemeldet, dass diese App nicht lizensiert ist oder es besteht kein Internetzugang, was die Abfrage der Lizenz unmöglich macht.\n\nBitte starten sie die App zumindest einmal mit aufrechter Internetverbindung, damit der Lizenzstatus abgefragt und gespeichert werden kann.");
		
		addTranslation(
				"NoInternetAccessText", 
				"Currently there is no internet access available but it's necessary for this FREE version.\n\nPlease make internet access available or upgrade to the PRO version in order to get rid of this message.", 
				"Derzeit ist kein Internetzugang verfügbar aber für diese FREE version erforderlich.\n\nBitte stellen sie den Internetzugang her oder upgraden sie auf die PRO Version um diese Nachricht loszuwerden.");
		
		// Label for the upgrade button that the main menu adds; a bullet character splits it into
		// two phrases in both languages.
		addTranslation(
				"UpgradeButtonText", 
				"Remove Ads • Upgrade to PRO", 
				"Werbung aus • Upgrade auf PRO");
		
		// The Play and Stop labels keep identical text in both languages, leading symbols and
		// spacing included.
		addTranslation(
				"PlayButtonText", 
				">  Play", 
				">  Play");
		
		addTranslation(
				"StopButtonText", 
				"|| Stop", 
				"|| Stop");
		
		addTranslation(
				"VoiceOutputInfoText", 
				"<b>Start voice output:</b>\n\nClick [Menu]-\u203A[Start Reading Aloud] while a text file is opened. The reading starts at the beginning of the text or the current position you possibly scrolled to.\n\n<b>Stop voice output:</b>\n\nClick [Menu]-\u203A[Stop Reading Aloud].\n\n<b>Restart voice output at the current position:</b>\n\nClick [Menu]-\u203A[Start Reading Aloud] again, no matter whether the voice output is currently running.", 
				"<b>Sprachausgabe starten:</b>\n\nKlicken sie [Menü]-\u203A[Vorlesen starten] während eine Textdatei geöffnet ist. Die Sprachausgabe startet am Beginn des Textes oder an der aktuellen Position an die sie eventuell gescrollt haben.\n\n<b>Sprachausgabe beenden:</b>\n\nKlicken sie [Menü]-\u203A[Vorlesen beenden].\n\n<b>Sprachausgabe an der aktuellen Position neu starten:</b>\n\nKlicken sie [Menü]-\u203A[Vorlesen starten] nochmals, egal ob die Sprachausgabe gerade läuft oder nicht.");
		

		// Error text for an attempt to change whether voice output is used after the Activity has
		// been created.
		addTranslation(
			"VoiceOutputSettingErrorText", 
			"The usage of voice output can't be changed after creation of the Activity", 
			"Die Verwendung von Sprachausgabe kann nicht nach Erzeugung der Activity geändert werden");
		
		// Describes the text size factor and padding sliders, matching the Text Size Factor and
		// Text Padding labels registered above.
		addTranslation(
				"SettingsSlidersDescriptionText", 
				"Draw the sliders to change the global text size factor and padding.", 
				"Bewegen sie den Schieberegler um den globalen Textgrößen-Faktor und Text-Randabstand zu ändern.");
		
		// Separate messages for an unsupported language and for a supported language whose speech
		// data is missing; the second one asks the user to install SpeechSynthesis data.
		addTranslation(
				"LanguageNotSupportedText", 
				"This language is not supported.", 
				"Diese Sprache wird nicht unterstützt.");
		
		addTranslation(
				"LanguageDataMissingText", 
				"Missing language data. Please install 'SpeechSynthesis' data for this language.", 
				"Fehlende Sprachdaten. Bitte installieren sie 'SpeechSynthesis' Daten für diese Sprache.");
		
		// Title and body of a dialog that offers to install TextToSpeech; the body ends with a
		// yes-or-no question.
		addTranslation(
				"TextToSpeechInstallationDialogTitle",
				"TextToSpeech Installation",
				"TextToSpeech Installation");
		
		addTranslation(
				"TextToSpeechInstallationDialogText",
				"This app is capable of voice output but there is no voice output system available on this device.\n\nShall I try to install TextToSpeech?",
				"Diese App verfügt über Sprachausgabe aber es ist kein Sprachausgabesystem auf diesem Gerät verfügbar.\n\nSoll versucht werden TextToSpeech zu installieren?");
		
		// Full-screen prompt. Its text says the choice can be changed under Settings and takes
		// effect when a window is next opened, and it uses a plain -> arrow where
		// VoiceOutputInfoText uses an escape.
		addTranslation(
				"FullScreenModeDialogTitle",
				"Full-Screen Mode",
				"Full-Screen Modus");
		
		addTranslation(
				"FullScreenModeDialogText",
				"Shall the app run in Full-screen mode?\n\nRecommended if the device has a hardware back button.\n\nThis decision can be revised later in [Menu]->[Settings] and takes effect at the next opening of a window.",
				"Soll die App im Full-Screen Modus laufen?\n\nEmpfohlen, wenn das Gerät einen Hardware-Zurück-Button hat.\n\nDiese Entscheidung kann später in [Menü]->[Einstellungen] revidiert werden und wird mit dem nächsten Öffnen eines Fensters wirksam.");
		
		// The token PROGRAM_RUNS appears once in each language and is not replaced anywhere in
		// this class. In German it sits before a period, so a run count of 5 put in its place
		// reads as the ordinal 5. mal.
		addTranslation(
				"PleaseRateThisAppText",
				"You've been using this app PROGRAM_RUNS times by now. Do you like it? \n\nIf so, please support it and give it a good rating in the Android Market.\n\nThank you",
				"Sie benutzen diese App nun das PROGRAM_RUNS. mal. Gefällt sie ihnen? \n\nWenn ja, unterstützen sie die App bitte mit einer guten Bewertung im Android Market.\n\nDanke");
		
		// Each language's agreement is a single string joined from literal pieces with +. Both
		// follow the same numbering, (1), (1.1), (1.2) and then (2) to (2.4), with a blank line
		// between sections.
		addTranslation(
				"EulaText", 
				"NOTIFICATION: PERMISSION TO USE THIS SOFTWARE (“SOFTWARE”) IS CONDITIONAL UPON YOU AS THE CUSTOMER AND LICENSEE (“YOU”), AGREEING TO THE TERMS SET OUT BELOW (“THIS AGREEMENT”).\n" +
				"\n" + 
				"(1) License\n" +
				"\n" + 
				"(1.1) Example Vendor grants to you a non-exclusive, non-transferable, revocable license to install and execute the Software and to use the Software strictly in accordance with the provisions of this Agreement.\n" +
				"\n" + 
				"(1.2) Your license to use the Software as granted herein only permits you to use the version of the Software which you have installed or purchased from Example Vendor. It does not permit you to use any other version of the Software. The use of any other version of the Software will be governed by a separate agreement between you and Example Vendor. However, if you enter into a separate agreement with Example Vendor for Example Vendor to supply any updates of the Software to you, then, unless specified by Example Vendor to the contrary at the time you receive, install or execute those updates (which may, without limitation, include Example Vendor requiring you to agree to a new end user licence agreement before making use of those updates), then this Agreement will also govern the use of those updates.\n" +
				"\n" + 

				"(2) Disclaimer\n" +
				"\n" + 

				"(2.1) Disclaimer of Warranty\n" +
				"\n" + 
 
				"THERE IS NO WARRANTY FOR THE PROGRAM, TO THE EXTENT PERMITTED BY APPLICABLE LAW. EXCEPT WHEN OTHERWISE STATED IN WRITING THE COPYRIGHT HOLDER PROVIDES THE PROGRAM \"AS IS\" WITHOUT WARRANTY OF ANY KIND, EITHER EXPRESSED OR IMPLIED, INCLUDING, BUT NOT LIMITED TO, THE IMPLIED WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE. THE ENTIRE RISK AS TO THE QUALITY AND PERFORMANCE OF THE PROGRAM IS WITH YOU. SHOULD THE PROGRAM PROVE DEFECTIVE, YOU ASSUME THE COST OF ALL NECESSARY SERVICING, REPAIR OR CORRECTION.\n" +
				"\n" + 
				"(2.2) Limitation of Liability\n" +
				"\n" + 
				"IN NO EVENT UNLESS REQUIRED BY APPLICABLE LAW OR AGREED TO IN WRITING WILL ANY COPYRIGHT HOLDER, OR ANY OTHER PARTY WHO MODIFIES AND/OR CONVEYS THE PROGRAM AS PERMITTED ABOVE, BE LIABLE TO YOU FOR DAMAGES, INCLUDING ANY GENERAL, SPECIAL, INCIDENTAL OR CONSEQUENTIAL DAMAGES ARISING OUT OF THE USE OR INABILITY TO USE THE PROGRAM (INCLUDING BUT NOT LIMITED TO LOSS OF DATA OR DATA BEING RENDERED INACCURATE OR LOSSES SUSTAINED BY YOU OR THIRD PARTIES OR A FAILURE OF THE PROGRAM TO OPERATE WITH ANY OTHER PROGRAMS), EVEN IF SUCH HOLDER OR OTHER PARTY HAS BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES.\n" +
				"\n" + 
				"(2.3) Interpretation of Sections (2.1) and (2.2)\n" +
				"\n" + 
				"If the disclaimer of warranty and limitation of liability provided above cannot be given local legal effect according to their terms, reviewing courts shall apply local law that most closely approximates an absolute waiver of all civil liability in connection with the Program, unless a warranty or assumption of liability accompanies a copy of the Program in return for a fee.\n" +
				"\n" + 
				"(2.4) Salvatorius clause\n" +
				"\n" + 
				"If any provision or provisions of this Agreement shall be held to be invalid, illegal, unenforceable or in conflict with the law of any jurisdiction, the validity, legality and enforceability of the remaining provisions shall not in any way be affected or impaired thereby.", 
				"Hinweis: Um diese Software („SOFTWARE“) benutzen zu dürfen, müssen Sie als Kunde und Lizenznehmer („Sie“) den nachfolgenden Bestimmungen („dieser Vertrag“) zustimmen.\n" +
				"\n" + 
				"(1) Lizenz\n" +
				"\n" + 
				"(1.1) Example Vendor erteilt Ihnen eine einfache, nichtübertragbare Lizenz zum Installieren und Ausführen der Software und zur Nutzung der Software ausschließlich in Übereinstimmung mit den Bestimmungen dieses Vertrages.\n" +
				"\n" + 
				"(1.2) Die Ihnen gewährte Lizenz zur Nutzung der Software gemäß dieses Vertrages berechtigt Sie lediglich zur Nutzung der Version der Software, die zusammen mit diesem Vertrag ausgeliefert wurde. Sie berechtigt Sie nicht zur Nutzung einer anderen Version der Software. Die Nutzung einer anderen Version der Software ist nur nach Abschluss eines gesonderten Vertrags zwischen Ihnen und Example Vendor zulässig. Wenn Sie mit Example Vendor einen gesonderten Vertrag über die Bereitstellung von Updates der Software abschließen, dann gilt der vorliegende Vertrag auch für die Nutzung dieser Updates, soweit die gesonderten Bestimmungen des Updates nicht abweichend etwas anderes regeln.\n" +
				"\n" + 
				"(2) Disclaimer\n" +
				"\n" + 
				"(2.1) Gewährleistungsausschluss\n" +
				"\n" + 
				"Es besteht keinerlei Gewährleistung für das Programm, soweit dies gesetzlich zulässig ist. Sofern nicht anderweitig schriftlich bestätigt, stellt der Urheber das Programm so zur Verfügung, „wie es ist“, ohne irgendeine Gewährleistung, weder ausdrücklich noch implizit, einschließlich – aber nicht begrenzt auf – die implizite Gewährleistung der Marktreife oder der Verwendbarkeit für einen bestimmten Zweck. Das volle Risiko bezüglich Qualität und Leistungsfähigkeit des Programms liegt bei Ihnen. Sollte sich das Programm als fehlerhaft herausstellen, liegen die Kosten für notwendigen Service, Reparatur oder Korrektur bei Ihnen.\n" +
				"\n" + 
				"(2.2) Haftungsbegrenzung\n" +
				"\n" + 
				"In keinem Fall, außer wenn durch geltendes Recht gefordert oder schriftlich zugesichert, ist der Urheber Ihnen gegenüber für irgendwelche Schäden haftbar, einschließlich jeglicher allgemeiner oder spezieller Schäden, Schäden durch Seiteneffekte (Nebenwirkungen) oder Folgeschäden, die aus der Benutzung des Programms oder der Unbenutzbarkeit des Programms folgen (einschließlich – aber nicht beschränkt auf – Datenverluste, fehlerhafte Verarbeitung von Daten, Verluste, die von Ihnen oder anderen getragen werden müssen, oder dem Unvermögen des Programms, mit irgendeinem anderen Programm zusammenzuarbeiten), selbst wenn ein Urheberrechtsinhaber oder Dritter über die Möglichkeit solcher Schäden unterrichtet worden war.\n" +
				"\n" + 
				"(2.3) Interpretation von §§ (2.1) und (2.2)\n" +
				"\n" + 
				"Sollten der o.a. Gewährleistungsausschluss und die o.a. Haftungsbegrenzung aufgrund ihrer Bedingungen gemäß lokalem Recht unwirksam sein, sollen Bewertungsgerichte dasjenige lokale Recht anwenden, das einer absoluten Aufhebung jeglicher zivilen Haftung in Zusammenhang mit dem Programm am nächsten kommt, es sei denn, dem Programm lag eine entgeltliche Garantieerklärung oder Haftungsübernahme bei.\n" +
				"\n" + 
				"(2.4) Salvatorische Klausel\n" +
				"\n" + 
				"Sollten einzelne Bestimmungen dieses Vertrages unwirksam oder undurchführbar sein oder nach Vertragsschluss unwirksam oder undurchführbar werden, bleibt davon die Wirksamkeit des Vertrages im Übrigen unberührt. An die Stelle der unwirksamen oder undurchführbaren Bestimmung soll diejenige wirksame und durchführbare Regelung treten, deren Wirkungen der wirtschaftlichen Zielsetzung am nächsten kommen, die die Vertragsparteien mit der unwirksamen bzw. undurchführbaren Bestimmung verfolgt haben. Die vorstehenden Bestimmungen gelten entsprechend für den Fall, dass sich der Vertrag als lückenhaft erweist.");
	}
}
