package org.eclipse.swt.widgets;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.NoSuchFileException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.ole.win32.COMUtils;
import org.eclipse.swt.internal.ole.win32.GUID;
import org.eclipse.swt.internal.ole.win32.IInitializeWithFile;
import org.eclipse.swt.internal.ole.win32.IInitializeWithStream;
import org.eclipse.swt.internal.ole.win32.IPreviewHandler;
import org.eclipse.swt.internal.ole.win32.IStream;
import org.eclipse.swt.internal.ole.win32.IUnknown;
import org.eclipse.swt.internal.ole.win32.Registry;
import org.eclipse.swt.internal.win32.OSEx;
import org.eclipse.swt.internal.win32.RECT;

/**
 * PreviewView
 */
public class PreviewView extends Composite {

	private static final Logger LOG = Logger.getLogger(PreviewView.class.getName());

	// Root key of the registry for file classes (0x80000000)
	private static final int HKEY_CLASSES_ROOT = 0x80000000;

	/**
	 * Subkey whose default value names the preview handler's class ID. The GUID is the same as
	 * IPreviewHandler.CLSID.
	 */
	private static final String REG_SUBPATH =
			"\\ShellEx\\{8895b1c6-b41f-4c1c-a562-0d564250836f}";
	/**
	 * Shared by all views and threads. Cached nulls mean a handler registered later goes unseen
	 * until its entry is evicted.
	 */
	private static final Registry REGISTRY = new Registry(100);

	private IPreviewHandler previewHandler = null;
	private IUnknown initializeWith = null;
	private IStream stream = null;

	private static final String format(String msg, int code) {
		return msg + ": " + COMUtils.formatMessage(code);
	}

	private static final void info(String msg, String file) {
		if (LOG.isLoggable(Level.INFO)) {
			LOG.info(msg + ((file != null) ? (". File: " + file) : ""));
		}
	}

	private static final void warn(String msg, int code, String file) {
		LOG.warning(format(msg, code) + ((file != null) ? (". File: " + file) : ""));
	}

	private static final FileSystemException error(String msg, int code,
			String file) {
		String message = format(msg, code);
		LOG.warning(message + ((file != null) ? (". File: " + file) : ""));
		return new FileSystemException(message);
	}

	/**
	 * Constructs a new instance of a preview widget given its parent.
	 *
	 * @param parent a composite control which will be the parent of the new instance
	 */
	public PreviewView(Composite parent) {
		super(parent, SWT.NONE);
	}

	private void createStream(String path) throws FileSystemException {
		long[] ppStream = { 0L };
		// fCreate is false, so the file must already exist.
		int hResult = OSEx.SHCreateStreamOnFileEx(COMUtils.toNative(path),
				COM.STGM_READ, 0/* dwAttributes */, /* fCreate */ false,
				ppStream);
		if (hResult != 0) {
			throw error("SHCreateStreamOnFileEx failed", hResult, path);
		}

		// A success code with a zero pointer is still treated as failure.
		if (ppStream[0] == 0L) {
			throw new FileSystemException("Native returns null address");
		}

		this.stream = new IStream(ppStream[0]);
	}

	@Override
	public void dispose() {
		super.dispose();

		disposePreview();
	}

	private void disposePreview() {
		// The handler is unloaded and released first, then the init interface, and the stream
		// last. Each field is nulled, so repeated calls do nothing.
		if (previewHandler != null) {
			previewHandler.Unload();
			previewHandler.Release();
			previewHandler = null;
		}
		if (initializeWith != null) {
			initializeWith.Release();
			initializeWith = null;
		}
		if (stream != null) {
			stream.Release();
			stream = null;
		}
	}

	private void doPreview(Rectangle bounds, String path) throws FileSystemException {

		RECT winBounds = new RECT();
		/* Make a gap for aesthetic purpose */
		winBounds.top = 10;
		// For a 400x300 control this gives RECT (10, 10, 380, 280): a 10-pixel gap on the top and
		// left, 20 pixels on the right and bottom.
		winBounds.left = 10;
		winBounds.right = bounds.width - 20;
		winBounds.bottom = bounds.height - 20;

		// Set the window (the view). The previewer itself will fill the
		// window with its contents.
		int hResult = previewHandler.SetWindow(handle, winBounds);
		if (hResult != 0) {
			throw error("IPreviewHandler.SetWindow failed", hResult, path);
		} else {
			// Launch the preview
			hResult = previewHandler.DoPreview();
			if (hResult != 0) {
				throw error("IPreviewHandler.DoPreview failed", hResult, path);
			} else {
				info("doPreview succeeded", path);
			}
		}
	}

	/**
	 * @param pathFile as input the path to the file
	 */
	private static final String getClassIDForName(String pathFile) {
		// Names without a dot, or ending in one, have no extension and yield null. The extension
		// keeps its dot: "a.txt" gives ".txt".
		int idxExt = pathFile.lastIndexOf('.');
		if ((idxExt < 0) || (idxExt >= pathFile.length() - 1)) {
			return null;
		}

		String ext = pathFile.substring(idxExt);
		// Lookup order: the extension's own ShellEx key, then its class name's, then
		// SystemFileAssociations for the extension, then for its PerceivedType. The first hit
		// wins.
		String classExtName = REGISTRY
				.getDefValue(HKEY_CLASSES_ROOT, ext + REG_SUBPATH);
		if (classExtName == null) {
			String className = REGISTRY.getDefValue(HKEY_CLASSES_ROOT, ext);
			if (className != null) {
				classExtName = REGISTRY.getDefValue(HKEY_CLASSES_ROOT,
						className + REG_SUBPATH);
			}
			if (classExtName == null) {
				classExtName = REGISTRY.getDefValue(HKEY_CLASSES_ROOT,
						"SystemFileAssociations\\" + ext + REG_SUBPATH);
				if (classExtName == null) {
					// Fall back on the perceived type of the extension
					className = REGISTRY.getValue(HKEY_CLASSES_ROOT, ext, "PerceivedType");
					// An empty PerceivedType is skipped so that no
					// "SystemFileAssociations\\\\ShellEx..." path is built.
					if ((className != null) && (!className.isEmpty())) {
						classExtName = REGISTRY.getDefValue(HKEY_CLASSES_ROOT,
								"SystemFileAssociations\\" + className + REG_SUBPATH);
					}
				} else {
					info("Manage to get from SystemFileAssociations", pathFile);
				}
			} else {
				info("Manage to get from class reference", pathFile);
			}
		}
		return classExtName;
	}

	/**
	 * @param file the file to preview
	 *
	 * @throws NullPointerException <code>file</code> is <code>null</code>
	 */
	public void setPreviewItem(File file) throws IOException {
		if (file == null) {
			throw new NullPointerException("file");
		}
		// Can't preview another item until setPreviewItem has been used.
		disposePreview();

		// Canonicalizing resolves relative paths before the path reaches native calls.
		file = file.getCanonicalFile();
		if (!file.isFile()) {
			throw new FileNotFoundException("Missing or invalid file");
		}

		// No need to retrieve preview path if not necessary.
		// check to see if using a previewr will instantly blow up, no need
		// to try to find the previewer, no point in spending cycles to find
		// it.
		Rectangle bounds = getBounds();
		// An empty size is rejected before any registry or COM work is done.
		if (bounds.isEmpty()) {
			throw new IOException("Preview component size is empty");
		}

		String fileName = file.getName();
		String classID = getClassIDForName(fileName);
		if (classID == null) {
			throw new NoSuchFileException("No handler to make a preview");
		}

		if (LOG.isLoggable(Level.INFO)) {
			LOG.info("Find class ID for " + fileName + ": " + classID);
		}

		// An empty registry value makes CLSIDFromString throw IllegalArgumentException, not an
		// IOException.
		GUID classGUID = COMUtils.CLSIDFromString(classID);
		if (classGUID == null) {
			throw new FileSystemException("Cannot find GUID for class " + classID);
		}
		String path = file.getPath();

		// Create the preview handler
		long[] ppv = { 0L };
		int hResult = COM.CoCreateInstance(classGUID, 0,
				COM.CLSCTX_INPROC_SERVER | COM.CLSCTX_INPROC_HANDLER, IPreviewHandler.CLSID, ppv);
		if (hResult != 0) {
			throw error("CoCreateInstance with IPreviewHandler failed", hResult, path);
		}

		// Stored at once, so disposePreview releases it even if a later step throws.
		previewHandler = new IPreviewHandler(ppv[0]);

		// Get an IInitializeWithFile interface to load the file itself
		ppv[0] = 0L;
		IInitializeWithFile initWithFile = null;
		hResult = previewHandler.QueryInterface(IInitializeWithFile.CLSID, ppv);
		if (hResult == 0) {
			// Try initializing with the IInitializeWithFile.
			initWithFile = new IInitializeWithFile(ppv[0]);
			initializeWith = initWithFile;
			hResult = initWithFile.Initialize(path, COM.STGM_READ);
			if (hResult != 0) {
				throw error("IInitializeWithFile.Initialize failed", hResult, path);
			}
		} else {
			// don't throw, maybe we'll run the StreamPreview Handler
			if (LOG.isLoggable(Level.INFO)) {
				info(format("QueryInterface with IInitializeWithFile failed", hResult), path);
			}

			// no IInitializeWithFile handler, so try the init with stream.
			createStream(path);
			ppv[0] = 0;
			hResult = previewHandler.QueryInterface(IInitializeWithStream.CLSID, ppv);
			if (hResult != 0) {
				throw error("QueryInterface with IInitializeWithStream failed", hResult, path);
			}

			// now call the Handler's IInitializeWithStream
			IInitializeWithStream initializeWithStream = new IInitializeWithStream(ppv[0]);
			initializeWith = initializeWithStream;
			long pStream = stream.getAddress();
			hResult = initializeWithStream.Initialize(pStream, COM.STGM_READ);
			if (hResult != 0) {
				throw error("IInitializeWithStream.Initialize failed", hResult, path);
			}
		}

		// Create, initialize and activate the previewer
		doPreview(bounds, path);
	}

	/**
	 * Return whether the receiver is capable of previewing the given file.
	 *
	 * @param previewItem the file that we are interested in
	 * @return whether the receiver is capable of setting the given item in the
	 *         preview.
	 *
	 * @throws NullPointerException <code>previewItem</code> is <code>null</code>
	 *
	 * @see #setPreviewItem(File)
	 */
	public static final boolean canPreviewItem(File previewItem)
			throws NullPointerException {
		if (previewItem == null) {
			throw new NullPointerException("file");
		}

		// Only existence and the registry are checked. Unlike setPreviewItem, there is no
		// canonicalizing and no size check.
		if (!previewItem.isFile()) {
			return false;
		}

		// If the file extension points to a CLSID, then the file can be previewed
		String clsid = getClassIDForName(previewItem.getName());
		return clsid != null;
	}
}
