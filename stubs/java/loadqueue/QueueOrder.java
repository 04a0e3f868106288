// Stand-in for the image loader's task order under its renamed package: names
// Universal-Image-Loader's queue processing type.
package loadqueue;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public enum QueueOrder {
	LIFO(QueueProcessingType.LIFO);

	public final QueueProcessingType type;

	QueueOrder(QueueProcessingType type) {
		this.type = type;
	}
}
