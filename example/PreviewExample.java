/*
 * Opens an SWT window filled by a PreviewView and prints whether the file named by the first
 * argument can be previewed. When a default printer is known, it also prints the page client area
 * of a PreviewPrinterDevice. It then shows the file's preview and dispatches events until the
 * window is closed.
 */
import java.io.File;

import org.eclipse.swt.graphics.PreviewPrinterDevice;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.PreviewView;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows the shell preview of the file named on the command line (Windows only):
 * java -cp target/swt-win32-extras.jar example/PreviewExample.java FILE
 */
public class PreviewExample {

	public static void main(String[] args) throws Exception {
		File file = new File(args[0]);
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		PreviewView view = new PreviewView(shell);
		shell.open();

		System.out.println("canPreviewItem: " + PreviewView.canPreviewItem(file));
		PrinterData printerData = Printer.getDefaultPrinterData();
		// Without default printer data, the page area check is skipped.
		if (printerData != null) {
			PreviewPrinterDevice device = new PreviewPrinterDevice(shell, printerData);
			System.out.println("Page client area: " + device.getClientArea());
			device.dispose();
		}

		view.setPreviewItem(file);
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}
}
